/*
 * Callback for a request result, receiving a status code and a JSON body on success or on error.
 */
package com.bn.ddcx.android.utils;

import org.json.JSONObject;

public interface OnRequestJsonListener {
    void onSuccess(int code, JSONObject data);
    void onError(int code, JSONObject data);
}
