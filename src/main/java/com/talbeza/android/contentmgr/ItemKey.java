/*
 * Enumerates the column names of the note list model; toString returns each constant's key string,
 * e.g. UpdateTime gives "time".
 */
package com.talbeza.android.contentmgr;

/**
 * アイテムの情報のキー。
 * 
 */
public enum ItemKey {
	Thumbnail("thumbnail"),
	ThumbnailUrl("thumbnailurl"),
	NoteName("notename"),
	IncludeFileType("includefiletype"),
	Content("content"),
	PageUrl("pageurl"),
	UpdateTime("time");
	
	/**
	 * アイテムの情報のキーの文字列
	 */
	String value;

	/**
	 * ItemKeyを生成するコンストラクタ。
	 * 
	 * @param v キーの文字列
	 */
	private ItemKey(String v) {
		this.value = v;
	}
	
	/**
	 * アイテムの情報のキーの文字列を取得する。
	 * 
	 * @return アイテムの情報のキーの文字列
	 */
	public final String toString() {
		return value;
	}
}
