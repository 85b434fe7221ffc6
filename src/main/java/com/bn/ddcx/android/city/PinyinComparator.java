/*
 * Orders SortModel items by their sort-letter strings; equal strings are caught first, so two "@"
 * or two "#" entries compare as 0.
 */
package com.bn.ddcx.android.city;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"@"排在最前，"#"排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		// A null sort letter on o1 throws NullPointerException here.
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
