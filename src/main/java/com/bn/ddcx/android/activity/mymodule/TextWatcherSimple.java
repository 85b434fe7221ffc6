/*
 * Implements TextWatcher with empty beforeTextChanged and afterTextChanged, so subclasses need
 * only supply onTextChanged.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherSimple implements TextWatcher {
    public TextWatcherSimple() {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
