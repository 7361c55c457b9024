/*
 * Declares a single public int constant, integerId, for use by other code.
 */
package com.talbeza.android.nflifescreen;

public final class IntegerIds
{
	public static final int integerId = 0x7f090000;
}
