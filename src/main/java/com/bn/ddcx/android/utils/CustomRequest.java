/*
 * Volley string request that leaves construction and response parsing entirely to StringRequest.
 */
package com.bn.ddcx.android.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CustomRequest extends StringRequest {
    public CustomRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener
            errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Overriding point for changing how raw network responses become strings.
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
