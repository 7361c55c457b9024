/*
 * Wraps a SQLite table of screen-ring entries, each stored under an autoincrement _id with seven
 * non-null text columns. Call open() first to create the helper and the writable database the
 * other methods use, and call close() afterwards. The update and single-row query methods take a
 * zero-based row number and add one to reach _id, while deleteRow takes the _id itself.
 */
package com.talbeza.android.nflifescreen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 画面リングの登録、読み込み、更新、削除用のアダプタ
 *
 */
public final class RingListDb {

	private static final String DATABASE_NAME = "ringlistdb";
	private static final String TABLE_NAME = "ringlist";
	/**
	 * Same value as the helper's own literal version; the helper, not this constant, decides when
	 * onUpgrade runs.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * Puts urlName before className, like the helper's table definition. queryAll and queryRow
	 * name their columns explicitly, so the INDEX_ values follow that projection rather than this
	 * order.
	 */
	private static final String CREATE_TABLE_SQL = 
        "create table " + TABLE_NAME + " ("
        + RingListDb.COLUMN_ID + " integer primary key autoincrement, "
        + RingListDb.COLUMN_ICON_SOURCE + " text not null,"
        + RingListDb.COLUMN_ICON_LABEL + " text not null,"
        + RingListDb.COLUMN_ACTIVITY_NAME +" text not null,"
        + RingListDb.COLUMN_LAUNCH_INTENT + " text not null," 
        + RingListDb.COLUMN_PACKAGE_NAME + " text not null," 
        + RingListDb.COLUMN_URL_NAME + " text not null,"
        + RingListDb.COLUMN_CLASS_NAME + " text not null"
        + ");";
	
	public static final String COLUMN_ID = "_id"; 
		
	public static final String COLUMN_ICON_SOURCE = "iconSource";

	public static final String COLUMN_ICON_LABEL = "iconLabel";

	public static final String COLUMN_ACTIVITY_NAME = "activityName";
	
	public static final String COLUMN_LAUNCH_INTENT = "launchIntent";
	
	public static final String COLUMN_PACKAGE_NAME = "packageName";
	
	public static final String COLUMN_CLASS_NAME = "className";
	
	public static final String COLUMN_URL_NAME = "urlName";


	/**
	 * Cursor positions for the projection used by queryAll and queryRow; for example,
	 * getString(INDEX_CLASS_NAME) reads position 6, which is className in that projection.
	 */
	public static final int INDEX_ID = 0;
	
	public static final int INDEX_ICON_SOURCE = 1;

	public static final int INDEX_ICON_LABEL = 2;

	public static final int INDEX_ACTIVITY_NAME = 3;
	
	public static final int INDEX_LAUNCH_INTENT = 4;
	
	public static final int INDEX_PACKAGE_NAME = 5;
	
	public static final int INDEX_CLASS_NAME = 6;
	
	public static final int INDEX_URL_NAME = 7;
	
	private static final String LOG_TAG = "RingListDb";

	/**
	 * Both stay null until open() is called, so any other call made before it fails.
	 */
	private RingListOpenHelper helper;
	private SQLiteDatabase database;
	private final Context context;
	
	
	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 */
	public RingListDb(Context context) {
		this.context = context;
	}

	/**
	 * 画面リングの登録
	 * @param iconSource アイコンのファイル名
	 * @param iconLabel アイコンのテキストラベル
	 * @param activityName アクティビティ名
	 * @param launchIntent Launch Intent
	 * @param packageName パッケージ名
	 * @param className コンポーネント名
	 * @param urlName URL名
	 * @return 挿入先行ID
	 */
	public long insertRing(String iconSource 
			, String iconLabel
			, String activityName
			, String launchIntent
			, String packageName
			, String className
	, String urlName) {
		// Every column is declared not null, so a null argument makes the insert fail, and
		// insert() then returns -1 instead of a new _id.
		ContentValues initialValues = new ContentValues();
		initialValues.put(COLUMN_ICON_SOURCE, iconSource);
		initialValues.put(COLUMN_ICON_LABEL, iconLabel);
		initialValues.put(COLUMN_ACTIVITY_NAME, activityName);
		initialValues.put(COLUMN_LAUNCH_INTENT, launchIntent);
		initialValues.put(COLUMN_PACKAGE_NAME, packageName);
		initialValues.put(COLUMN_CLASS_NAME, className);
		initialValues.put(COLUMN_URL_NAME, urlName);
		return database.insert(TABLE_NAME, null, initialValues);
	}

	/**
	 * データベースをオープンする
	 * 
	 * @return 自身のインスタンスを返す
	 */
	public RingListDb open() {
		// Each call builds a new helper, and getWritableDatabase creates the file, or upgrades it,
		// on first use.
		helper = new RingListOpenHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}

	/**
	 * 画面リングのラベル情報の更新
	 * @param rowId 0始まりの行番号 (_idはこれに1を足した値)
	 * @param label アイコンのテキストラベル
	 * @return 更新件数が0件なら更新失敗の為false, そうでなければtrue
	 */
	public boolean updateLabel (
		long rowId  
		, String label
	) {
		ContentValues args = new ContentValues();
		args.put(COLUMN_ICON_LABEL, label);
		rowId++; //_idは1始まりなので1を足す
		// For example, rowId 0 updates the row with _id 1 and rowId 4 the row with _id 5; the
		// result is true when at least one row changed.
		return database.update(TABLE_NAME, args, COLUMN_ID + "=" + rowId, null) > 0;
	}

	/**
	 * 画面リングの更新
	 * @param rowId 0始まりの行番号 (_idはこれに1を足した値)
	 * @param iconSource アイコンのファイル名
	 * @param iconLabel アイコンのテキストラベル
	 * @param activityName アクティビティ名
	 * @param launchIntent Launch Intent
	 * @param packageName パッケージ名
	 * @param className コンポーネント名
	 * @param urlName URL名
	 * @return 更新件数が0件なら更新失敗の為false, そうでなければtrue
	 */
	public boolean updateRing (
			long rowId  
			, String iconSource 
			, String iconLabel
			, String activityName
			, String launchIntent
			, String packageName
			, String className
	, String urlName
	) {
		// Replaces all seven data columns of the one row; for example, rowId 2 targets _id 3.
		ContentValues args = new ContentValues();
		args.put(COLUMN_ICON_SOURCE, iconSource);
		args.put(COLUMN_ICON_LABEL, iconLabel);
		args.put(COLUMN_ACTIVITY_NAME, activityName);
		args.put(COLUMN_LAUNCH_INTENT, launchIntent);
		args.put(COLUMN_PACKAGE_NAME, packageName);
		args.put(COLUMN_CLASS_NAME, className);
		args.put(COLUMN_URL_NAME, urlName);
		rowId++; //_idは1始まりなので1を足す
		return database.update(TABLE_NAME, args, COLUMN_ID + "=" + rowId, null) > 0;
	}

	/**
	 * データベースをクローズする
	 */
	public void close() {
		// Closing the helper closes the database it handed out, so open() must run again before
		// any further call.
		helper.close();
	}


	/**
	 * 画面リングの削除
	 * 
	 * @param rowId _idの値
	 * @return 削除件数が0件なら削除失敗の為false, そうでなければtrue
	 */
	private boolean deleteRow (
		long rowId
	) {
		// Unlike the other row methods, rowId here is the _id value itself, with no increment.
		return database.delete(TABLE_NAME, COLUMN_ID + "=" + rowId, null) > 0;
	}

	/**
	 * 全画面リングの問い合わせ
	 * 
	 * @return 問い合わせカーソル
	 */
	public Cursor queryAll () {
		// Returns all rows with no filter or ordering clause; the caller owns the returned cursor
		// and must close it.
		return database.query(TABLE_NAME, new String[] {
			COLUMN_ID ,
			COLUMN_ICON_SOURCE ,
			COLUMN_ICON_LABEL ,
			COLUMN_ACTIVITY_NAME ,
			COLUMN_LAUNCH_INTENT ,
			COLUMN_PACKAGE_NAME ,
			COLUMN_CLASS_NAME ,
			COLUMN_URL_NAME 
		}, null, null, null, null, null);
	}

	/**
	 * 画面リングのひとつの問い合わせ
	 * 
	 * @param rowId 0始まりの行番号 (_idはこれに1を足した値)
	 * @return カーソル
	 */
	private Cursor queryRow (
		long rowId
	) {
		rowId++; //_idは1始まりなので1を足す
				
		// distinct is true, but since _id is unique the query still yields at most one row.
		Cursor cursor = database.query(true, TABLE_NAME, new String[] {
			COLUMN_ID ,
			COLUMN_ICON_SOURCE ,
			COLUMN_ICON_LABEL ,
			COLUMN_ACTIVITY_NAME ,
			COLUMN_LAUNCH_INTENT ,
			COLUMN_PACKAGE_NAME ,
			COLUMN_CLASS_NAME ,
			COLUMN_URL_NAME
		}, COLUMN_ID + "=" + rowId, null, null, null, null, null);
		
		// moveToFirst positions the cursor on the matching row; when none matches it returns false
		// and the cursor stays empty.
		if (cursor != null) {
				cursor.moveToFirst();
		}
		return cursor;
	}

}
