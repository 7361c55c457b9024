/*
 * Declares seven public int constants, layout01 to layout07, whose values rise by one in that
 * order.
 */
package com.talbeza.android.nflifescreen;

public final class LayoutIds
{
	public static final int layout01 = 0x7f040000;
	
	public static final int layout02 = 0x7f040001;
	
	public static final int layout03 = 0x7f040002;
	
	public static final int layout04 = 0x7f040003;
	
	public static final int layout05 = 0x7f040004;
	
	public static final int layout06 = 0x7f040005;
	
	public static final int layout07 = 0x7f040006;
}
