/*
 * Callback pair that reports either the result or the error text of a request, together with the
 * caller's request code.
 */
package com.bn.ddcx.android.view;

public interface OnRequestListener {
    void onSuccess(int requestCode, String result);

    void onFailure(int requestCode, String error);
}
