/*
 * Keeps one process-wide sign-in object that owns the login dialog, the progress indicator and the
 * result handler. A static EvernoteAuthService session is shared with AuthThread and the helper
 * classes. Callers get the object with getInstance, optionally set a dismiss listener, and then
 * call authenticate. In the dialog mode, the sign-in button sends message 1 to an AuthHandler,
 * which starts an AuthThread and receives its result. isAuthenticated, reset and isSessionActive
 * work only on the static session.
 */
package com.talbeza.android.nflifescreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * 個人用ログイン機能。
 * アプリ側からは以下のルールで利用してください。
 * 
 * 
 * １．取得
 * 			EvernoteAuthDialog　obj = EvernoteAuthDialog.getInstance(Context){@link #getInstance(Context)}
 * 	
 * ２．リスナーの設定（オプション）。
 * 			認証完了イベントをリッスンしたい時のみ必要。
 * 			OnDismissListener では、明示的な認証成功、失敗の通知はないので、
 * 			認証成功の確認は{@link EvernoteAuthDialog#isAuthenticated()}を参照してください。
 * 
 * 
 * ３．認証
 *			認証はインジケータが閉じたら終了。
 * 			obj.setOnDismissListener({XXX});
 * 			obj.authenticate({SignInMode});
 *
 */
public final class EvernoteAuthDialog {
	
	/** インスタンス */
	static EvernoteAuthDialog	instance = null;
	
	/** セッション */
	static EvernoteAuthService			session = null;
	
	/** タグ */
	private final String				tag = "EvernoteAuthDialog";
	
	/** ログインボタン */
	private Button						signInButton = null;
	
	/** キャンセルボタン */
	private Button						cancelButton = null;
	
	/** アカウントボックス */
	EditText							accountBox = null;
	
	/** パスワードボックス */
	EditText							passwordBox = null;
	
	/** インジケータ */
	ProgressDialog						progressDialog = null;
	
	/** ダイアログ */
	Dialog								authDialog = null;
	
	/** ダイアログのハンドラ */
	Handler								resultHandler = null;
	
	/** コンテキスト */
	Context								context = null;
	
	/** ダイアログのビュー */
	private View						dialogView = null;
	
	/** 	ダイアログのDismiss用のリスナー */
	protected DialogInterface.OnDismissListener	dismissListener = null;
	
	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	private EvernoteAuthDialog(Context context) {
		// Stores the context and creates a new static session bound to this object. getInstance
		// runs this only while instance is null.
		this.context = context;
		
		//セッション作成
		session = new EvernoteAuthService(this);
	}
	
	/**
	 * 自インスタンスの取得
	 * 
	 * @param context コンテキスト
	 * @return EvernoteAuthDialog
	 */
	public static EvernoteAuthDialog getInstance(Context context) {
		if (null == instance) {
			instance = new EvernoteAuthDialog(context);
		}
		// The context is replaced on every call, even when the instance already exists, so later
		// dialogs are built from the most recent caller's context.
		instance.context = context;
		return instance;
	}
	
	/**
	 * 認証判定
	 * 
	 * @return 認証状態の真偽
	 */
	public static boolean isAuthenticated() {
		// Signed in means the session holds both a note store and a token; either one being null
		// gives false. session is null until getInstance has run, so this method, reset and
		// isSessionActive must be called after it.
		if (	(null == session.noteStore) ||
				(null == session.authToken)) {
			return false;
		}
		return true;
	}
	
	/**
	 * リセット
	 */
	public static void reset() {
		session.signOut();
	}
	
	public static boolean isSessionActive() {
		return session.hasStoredCredentials();
	}
	
	/**
	 * ログインダイアログの初期化
	 * @return
	 * 	成功：認証結果リスナー、失敗：null。
	 */
	private Handler createSignInDialog() {
		// Returns null without showing anything when the layout fails to inflate or either text
		// box is missing. Otherwise it shows the login dialog and returns its AuthHandler.
		Handler resultHandler = null;
		AlertDialog.Builder	alertDialogBuilder =
				new AlertDialog.Builder(context);
		
		// タイトル関連の設定
		String title = context.getResources().getString(
				R.string.evernote_authdlg_title);
		String btnSignIn = context.getResources().getString(
				R.string.evernote_authdlg_singin_btn);
		String btnCancel = context.getResources().getString(
				R.string.evernote_authdlg_cancel_btn);
		alertDialogBuilder.setTitle(title);
		
		// ボタンをセット
		alertDialogBuilder.setPositiveButton(btnSignIn,
				new SignInClickListener(this));
		alertDialogBuilder.setNegativeButton(btnCancel,
				new CancelClickListener(this));
		
		// ダイアログレイアウト読み込み。
		LayoutInflater layoutInflater =
				(LayoutInflater)context.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		dialogView = layoutInflater.inflate(R.layout.evernote_authdialog, null);
		
		// 各ビューのインスタンス化
		if (dialogView != null) {
			accountBox = (EditText)dialogView.findViewById(R.id.evernote_authdialog_accountbox);
			passwordBox = (EditText)dialogView.findViewById(R.id.evernote_authdialog_passwordbox);
			if ((accountBox != null) && (passwordBox != null)) {
				// ログイン中ダイアログ生成
				progressDialog = new ProgressDialog(context);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage("Now authenticating... ");
				
				// 認証結果ハンドラを生成
				resultHandler = new AuthHandler(this);
				
				// ビューをセット
				alertDialogBuilder.setView(dialogView);
				authDialog = alertDialogBuilder.create();
				authDialog.show();
			}
		}
		return resultHandler;
	}
	
	/**
	 * 認証中ダイアログの表示
	 * @return
	 * 	認証スレッド起動用ハンドラ。
	 */
	private Handler startAuthentication() {
		// Prepares the progress indicator and posts message 1 to a new DialogHandler at once. The
		// handler is returned, not stored in the field.
		Handler resultHandler = null;
		
		// ログイン中ダイアログ生成
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Now authenticating... ");
		
		// 認証結果ハンドラを生成
		resultHandler = new DialogHandler(this);
		
		// リクエスト
		resultHandler.sendMessage(resultHandler.obtainMessage(1));

		return resultHandler;
	}
	
	
	/**
	 * ダイアログDismiss用リスナーのセット
	 * 
	 * @param listener	リスナー
	 */
	public final void setOnDismissListener(
			DialogInterface.OnDismissListener listener) {
		// AuthHandler calls this listener only in its success case, passing authDialog just before
		// dismissing it.
		dismissListener = listener;
	}
	
	/**
	 * Picks one of two paths by mode. USE_SHAREDPREF skips the login form and queues message 1 to
	 * a DialogHandler. Any other mode builds and shows the login form with an AuthHandler. mode
	 * must not be null, because equals is called on it.
	 */
	public final void authenticate(SignInMode mode) {
		if(mode.equals(SignInMode.USE_SHAREDPREF)) {
			// ログイン中ダイアログ生成
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("Now authenticating... ");
			
			// 認証結果ハンドラを生成
			resultHandler = new DialogHandler(this);
			
			// リクエスト
			resultHandler.sendMessage(resultHandler.obtainMessage(1));
			// Returning here stops the login form from also being built in this mode.
			return;
		}
		
		
		// ログインダイアログの初期化
			Handler resultHandler = null;
			// The local resultHandler shadows the field, and the field is assigned only at the
			// end. If the layout or a text box is missing, the field ends up null and no dialog
			// appears.
			AlertDialog.Builder	alertDialogBuilder =
					new AlertDialog.Builder(context);
			
			// タイトル関連の設定
			String title = context.getResources().getString(
					R.string.evernote_authdlg_title);
			String btnSignIn = context.getResources().getString(
					R.string.evernote_authdlg_singin_btn);
			String btnCancel = context.getResources().getString(
					R.string.evernote_authdlg_cancel_btn);
			alertDialogBuilder.setTitle(title);
			
			// ボタンをセット
			alertDialogBuilder.setPositiveButton(btnSignIn,
					new SignInClickListener(this));
			alertDialogBuilder.setNegativeButton(btnCancel,
					new CancelClickListener(this));
			
			// ダイアログレイアウト読み込み。
			LayoutInflater layoutInflater =
					(LayoutInflater)context.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			dialogView = layoutInflater.inflate(R.layout.evernote_authdialog, null);
			
			// 各ビューのインスタンス化
			if (dialogView != null) {
				accountBox = (EditText)dialogView.findViewById(R.id.evernote_authdialog_accountbox);
				passwordBox = (EditText)dialogView.findViewById(R.id.evernote_authdialog_passwordbox);
				// Both boxes are required, because AuthHandler reads their text when it starts
				// AuthThread.
				if ((accountBox != null) && (passwordBox != null)) {
					// ログイン中ダイアログ生成
					progressDialog = new ProgressDialog(context);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setMessage("Now authenticating... ");
					
					// 認証結果ハンドラを生成
					resultHandler = new AuthHandler(this);
					
					// ビューをセット
					alertDialogBuilder.setView(dialogView);
					authDialog = alertDialogBuilder.create();
					// From here the sign-in button sends message 1 to the handler stored below.
					// The cancel button's listener does nothing, so the dialog closes without
					// authenticating.
					authDialog.show();
				}
			}
			this.resultHandler = resultHandler;
	}
	
}
