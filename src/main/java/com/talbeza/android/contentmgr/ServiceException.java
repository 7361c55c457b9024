package com.talbeza.android.contentmgr;

/**
 * 外部のサービスとのやりとりで予期せぬ事態が発生した場合にスローされる例外。
 * <p>
 * メッセージの内容は次の通り
 * <table border="1" cellpadding="0" cellspacing="0">
 * <tr> <th>メッセージ文字列</th> <th>判定メソッド</th> <th>意味</th> </tr>
 * <tr> <td>{@link ServiceException#RATE_LIMIT_ERROR}</td> <td>{@link #isRateLimitError()}</td> <td>アプリの現在のレート制限を超過</td> </tr>
 * <tr> <td>{@link ServiceException#CONNECTION_ERROR}</td> <td>{@link #isConnectionError()}</td> <td>サービスへの接続が確立できていない</td> </tr>
 * <tr> <td>{@link ServiceException#AUTH_ERROR}</td> <td>{@link #isAuthError()}</td> <td>認証エラー</td> </tr>
 * </table>
 */
public final class ServiceException extends Exception {
	/**
	 * The is...Error checks test the message prefix, so extra detail may follow, e.g. "Connection
	 * error: timeout".
	 */
	public static final String RATE_LIMIT_ERROR = "Exceeded rate limit";
	public static final String CONNECTION_ERROR = "Connection error";
	public static final String AUTH_ERROR = "Authentication error";

	private static final long serialVersionUID = 4552360152976203999L; // 不要だけど警告は消しておく

	public ServiceException(String message) {
		super(message);
	}

	private ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * この例外がレート制限の超過を意味するか否かを判定。
	 * @return レート制限の超過ならtrue
	 */
	private boolean isRateLimitError() {
		// メッセージ文字列で判定
		String message = getMessage();
		// Needs a non-null message, since startsWith is called on it directly.
		return message.startsWith(RATE_LIMIT_ERROR);
	}

	/**
	 * この例外が接続エラーを意味するか否かを判定。
	 * @return 接続エラーならtrue
	 */
	private boolean isConnectionError() {
		// メッセージ文字列で判定
		String message = getMessage();
		return message.startsWith(CONNECTION_ERROR);
	}

	/**
	 * この例外が認証エラーを意味するか否かを判定。
	 * @return 認証エラーならtrue
	 */
	private boolean isAuthError() {
		// メッセージ文字列で判定
		String message = getMessage();
		return message.startsWith(AUTH_ERROR);
	}
}
