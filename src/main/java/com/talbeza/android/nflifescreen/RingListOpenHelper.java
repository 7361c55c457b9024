/*
 * Creates the ringlist table in the ringlistdb file at version 3, and on an upgrade drops and
 * recreates the table, so stored rows are lost.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class RingListOpenHelper extends SQLiteOpenHelper {
	
	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 */
	RingListOpenHelper(Context context) {
		// A null factory means the default cursor factory is used.
		super(context, "ringlistdb", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// urlName comes before className here, which is why RingListDb's projection, not column
		// order, defines its INDEX_ values.
		database.execSQL("create table ringlist (_id integer primary key autoincrement, iconSource text not null,iconLabel text not null,activityName text not null,launchIntent text not null,packageName text not null,urlName text not null,className text not null);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// バージョンが変わったときはテーブルを作り直す(データは消える)
		database.execSQL("DROP TABLE IF EXISTS ringlist");
		// Uses the same create statement as onCreate, so a fresh install and an upgrade end with
		// identical columns.
		database.execSQL("create table ringlist (_id integer primary key autoincrement, iconSource text not null,iconLabel text not null,activityName text not null,launchIntent text not null,packageName text not null,urlName text not null,className text not null);");
	}
}
