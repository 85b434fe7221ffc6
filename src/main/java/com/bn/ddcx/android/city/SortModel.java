/*
 * Carries one sortLetters string; it is read-only here and null until filled.
 */
package com.bn.ddcx.android.city;

public class SortModel {

    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
