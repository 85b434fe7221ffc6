/*
 * Adapter for TextWatcher with empty afterTextChanged and beforeTextChanged, so a subclass only
 * has to implement onTextChanged.
 */
package com.bn.ddcx.android.interface_;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherSimple implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

}
