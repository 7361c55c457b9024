package com.talbeza.android.contentmgr;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

/**
 * XMLテキストをハンドルするクラス。
 * 
 */
final class XmlTextHandler implements ContentHandler {
	final NoteLoadTask task;
	List tagStack;
	String text;
	final int maxLength;
	
	/**
	 * オブジェクトの生成。
	 * 
	 * @param task テキストの取得を行う非同期タスク
	 */
	XmlTextHandler(NoteLoadTask task) {
		this(task, (byte)0);
	}

	/**
	 * オブジェクトの生成。
	 * 
	 * @param task テキストの取得を行う非同期タスク
	 * @param isStupid 未使用
	 */
	private XmlTextHandler(NoteLoadTask task,byte isStupid) {
		this.task = task;
		this.tagStack = new ArrayList();
		this.text = "";
		// Text stops growing once it reaches 50 characters.
		this.maxLength = 50;
	}

	/**
	 * テキストを取得する。
	 * 
	 * @return テキスト
	 */
	final String getText() {
		return this.text;
	}
	
	/**
	 * テキストにデータを追加する。
	 * 
	 * @param ch 追加されるデータ
	 * @param start テキストの開始位置
	 * @param length テキストの長さ
	 */
	public final void characters(char[] ch, int start, int length) {
		// The limit is checked before appending, so one chunk can overshoot it: 49 characters plus
		// a 20-character chunk gives 69.
		if (this.text.length() >= this.maxLength) {
			return;
		}
		String parsed = new String(ch, start, length);
		// A chunk that is exactly one newline (code 10) is dropped. Newlines inside longer chunks
		// are kept.
		if (ch[start] != 10 || length != 1) {
			this.text += parsed;
		}
	}

	/**
	 * ドキュメントの終了時に呼び出される。<br>
	 * 何も実行しない。
	 */
	public final void endDocument() {
	}

	/**
	 * タグを抜ける。<br>
	 * タグスタックからタグ尾を削除する。
	 * 
	 * @param uri URI
	 * @param localName ローカル名
	 * @param qName 修飾名
	 */
	public final void endElement(String uri, String localName, String qName) {
		int stackSize = this.tagStack.size();
		if (stackSize <= 0) {
			return;
		}
		// Pops only when the closing name matches the top of the stack. A mismatched close leaves
		// the stack unchanged.
		if (((String)(this.tagStack.toArray()[stackSize-1])).equals(localName)) {
			this.tagStack.remove(stackSize-1);
		}
	}
	
	/**
	 * 名前空間の解析を終了する。<br>
	 * 未使用。
	 */
	public final void endPrefixMapping(String prefix) {
	}
	
	/**
	 * 無視できる空白文字を処理する。<br>
	 * 未使用。
	 */
	public final void ignorableWhitespace(char[] ch, int start, int length) {
	}
	
	/**
	 * 処理命令の開始を処理する。<br>
	 * 未使用。
	 */
	public final void processingInstruction(String target, String data) {
	}
	
	/**
	 * ドキュメントロケータを設定する。<br>
	 * 未使用。
	 */
	public final void setDocumentLocator(Locator locator) {
	}

	/**
	 * スキップタグを処理する。<br>
	 * 未使用。
	 */
	public final void skippedEntity(String name) {
		
	}
	
	/**
	 * エントリ開始時に呼び出される。<br>
	 * 何も実行しない。
	 */
	public final void startDocument() {
	}

	/**
	 * タグ開始時に呼び出される。<br>
	 * タグスタックに新しいタグを追加する。
	 * 
	 * @param uri URI
	 * @param localName ローカル名
	 * @param qName 修飾名
	 * @param atts 属性
	 */
	public final void startElement(String uri, String localName, String qName, Attributes atts) {
		this.tagStack.add(localName);
	}
	
	/**
	 * 名前空間の解析を宣言する。<br>
	 * 未使用。
	 */
	public final void startPrefixMapping(String prefix, String uri) {
	}

}
