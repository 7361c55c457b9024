/*
 * Timer callback that hands its work to the UI thread, because a TimerTask runs on the timer's
 * background thread.
 */
package com.talbeza.android.nflifescreen;

import java.util.TimerTask;

//
//通知表示のランナブルをUIスレッドで実行するタイマータスク
//
final class RefreshTimerTask extends TimerTask {
	final RemoteService service;
	
	
	
	//
	//コンストラクタ
	//
	RefreshTimerTask(RemoteService service){
		this.service = service;
	}
	
	
	
	//
	//run
	//
	@Override
	public final void run() {
		service.runOnUiThread(new NotificationRunnable(this));
	}
}
