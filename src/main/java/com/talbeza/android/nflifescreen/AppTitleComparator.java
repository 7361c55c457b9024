/*
 * Upper-casing makes the order ignore case, so mail and Mail compare equal and keep their relative
 * order in the stable sort.
 */
package com.talbeza.android.nflifescreen;

import java.util.Comparator;

/**
 * Orders app list rows by their upper-cased title, column 0, as findAppIndex needs.
 */
final class AppTitleComparator implements Comparator<String[]> {

	@Override
	public int compare(String[] row1, String[] row2) {
		return row1[0].toUpperCase().compareTo(row2[0].toUpperCase());
	}
}
