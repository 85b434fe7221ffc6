/*
 * Sends HTTP requests through the shared Volley queue in App.queue and hands each result back to a
 * caller-supplied listener, tagged with an integer request code. The signed variants put a
 * TimeStamp and a RandomId into the map from MapSortUtils.sortMap and merge in the caller's
 * parameters. They pass MapSortUtils.sort of that map to MD5Utils.md5, then add Sign, TimeStamp
 * and RandomId to the caller's own map before sending it. Each request carries an Authorization
 * header when App.token is non-empty, plus a "dt" header of "1". String responses and all errors
 * come back through this object's onResponse and onErrorResponse, which read the listener and code
 * stored by the most recent call, so a second call made before the first answers makes both
 * callbacks report the second call's code and listener.
 */
package com.bn.ddcx.android.utils;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.app.Constant;
import com.bn.ddcx.android.view.OnRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyUtils implements Response.Listener<String>, Response.ErrorListener {
    private static final String TAG = "VolleyUtils";
    /**
     * Listener for string results and errors; postRequestData and both getRequestData overloads
     * set it, and onResponse and onErrorResponse read it.
     */
    private OnRequestListener mlistener;
    /**
     * Code passed back to whichever listener answers; every request method overwrites it, postJson
     * included.
     */
    private int mrequestcode;

    /**
     * Receives JSON successes from postJson only; it is never used for errors.
     */
    private OnRequestJsonListener mJsonListener;
    private int maxNumberRetries;
    private int intalTimeOut;

    /**
     * These hold only the most recently built request; each call replaces them.
     */
    private JsonObjectRequest jsonObjectRequest;
    private StringRequest stringRequest;
    /**
     * POST请求Map<String,String>参数
     *
     * @param requestcode 请求编码Code
     * @param url         请求地址
     * @param mapPost     请求参数
     * @param listener    请求监听回调
     */
    public void postRequestData(final int requestcode, final String url, final Map<String, String> mapPost, OnRequestListener listener) {
        // The listener and code are stored before the request is queued, because Volley later
        // answers through this object's onResponse and onErrorResponse rather than through this
        // method.
        this.mlistener = listener;
        this.mrequestcode = requestcode;

        String curTime = DateUtils.getCurTime();
        long randomNumber = MathUtils.randomN();
        Map<String, String> sortMap = MapSortUtils.sortMap();

        // Example: a curTime of "1200" and a randomNumber of 57 give the RandomId "120057"; the
        // same pair is written into mapPost below, so the server receives the values that were
        // signed.
        sortMap.put("TimeStamp", curTime);
        sortMap.put("RandomId", curTime + randomNumber);

        // Caller parameters are merged after the generated keys, so a caller key named TimeStamp
        // or RandomId wins in the signed map, while mapPost gets the generated value below.
        if (!mapPost.isEmpty()){
            sortMap.putAll(mapPost);
        }
        // The digest is taken before Sign is added, so it covers TimeStamp, RandomId and the
        // caller's keys but not Sign itself.
        String sortJson = MapSortUtils.sort(sortMap);
        String sign = MD5Utils.md5(sortJson);
        // mapPost is the caller's map and is changed in place; it must be mutable, and the caller
        // sees the three added keys after the call returns.
        mapPost.put("Sign", sign);

        mapPost.put("TimeStamp", curTime);
        mapPost.put("RandomId", curTime + randomNumber);

        // Recomputes the same digest from the unchanged sortMap only for LogUtils output.
        String sortJson1 = MD5Utils.md5(MapSortUtils.sort(sortMap));
        LogUtils.i(sortJson1);

        // The logged RandomId puts "===" between the time and the random number, which the sent
        // value does not contain.
        Log.i(TAG, "requestcode:" + requestcode + "---postRequestData: "
                + "Sign:" + sign
                + "---TimeStamp:" + curTime
                + "----RandomId:" + curTime + "===" + randomNumber);

        stringRequest = new StringRequest(Request.Method.POST, url, VolleyUtils.this, this) {

            //添加请求参数
            @Override
            protected Map<String, String> getParams() {
                return mapPost;
            }

            //添加请求头Header参数
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley builds these headers on each call; the region comes from SPUtils under
                // the key "region" (default empty) and is URL-encoded as UTF-8 so non-ASCII text
                // fits in a header, and an empty region is sent if encoding throws.
                Map<String, String> headers = new HashMap<String, String>();
                if(!TextUtils.isEmpty(App.token)){
                    headers.put("Authorization",App.token);
                }
                 String region = "";
                try {
                    String regionSP = (String) SPUtils.get(App.instance, "region", "");
                    region = URLEncoder.encode(regionSP, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                headers.put("dt", "1");
                headers.put("region", region);
                Log.e(TAG, "head===: " + region);
                return headers;
            }
        };


        // Prints the url and every parameter, Sign included, only when Constant.IF_LOG is on.
        if (Constant.IF_LOG) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\nrequestcode:=" + requestcode + "\nurl=" + url + "\n");
            for (Map.Entry<String, String> entry : mapPost.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuilder.append(key + "=" + value + "\n");
            }
            Log.e(TAG, "postRequestData_HashMap: " + stringBuilder.toString());
        }
        //添加超时
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,//超时时间
                1,
                1.0f
        ));
        // The policy set above gives a 15000 ms timeout, one retry and a multiplier of 1.0, so the
        // retry also waits 15000 ms, about 30 s at most.
        App.queue.add(stringRequest);
    }


    /**
     * Signs the parameters as postRequestData does but sends mapPost as a JSON body; success goes
     * to mJsonListener with mrequestcode, while errors go to this object's onErrorResponse, which
     * reports only to an mlistener set by an earlier call.
     */
    public void postJson(final int requestcode,  String url, Map<String, String> mapPost, OnRequestJsonListener listener) {
        mJsonListener = listener;
        this.mrequestcode = requestcode;
        String curTime = DateUtils.getCurTime();
        long randomNumber = MathUtils.randomN();
        Map<String, String> sortMap = MapSortUtils.sortMap();

        sortMap.put("TimeStamp", curTime);
        sortMap.put("RandomId", curTime + randomNumber);
        if (!mapPost.isEmpty()){
            sortMap.putAll(mapPost);
        }
        String sortJson = MapSortUtils.sort(sortMap);
        String sign = MD5Utils.md5(sortJson);

        mapPost.put("Sign", sign);
        mapPost.put("TimeStamp", curTime);
        mapPost.put("RandomId", curTime + randomNumber);

        String sortJson1 = MD5Utils.md5(MapSortUtils.sort(sortMap));
        LogUtils.i(sortJson1);

        Log.i(TAG, "requestcode:" + requestcode + "---postRequestData: "
                + "Sign:" + sign
                + "---TimeStamp:" + curTime
                + "----RandomId:" + curTime + randomNumber);

        // The JSONObject is built after Sign, TimeStamp and RandomId are added, so all three
        // travel in the JSON body.
        JSONObject obj = new JSONObject(mapPost);
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,url, obj, new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                mJsonListener.onSuccess(mrequestcode, response);
            }
        }, this){
            //添加请求头Header参数
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Unlike postRequestData, no region header is sent here.
                Map<String, String> headers = new HashMap<String, String>();
                if(!TextUtils.isEmpty(App.token)){
                    headers.put("Authorization",App.token);
                }
                headers.put("dt", "1");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,//超时时间
                1,
                1.0f
        ));
        App.queue.add(jsonObjectRequest);
    }


    /**
     * 操作GET请求
     *
     * @param requestcode 请求码
     * @param arrayURL    请求地址
     * @param listener    监听回调（刷新界面）
     */
    public void getRequestData(final int requestcode, final String arrayURL, OnRequestListener listener) {
        // Unsigned GET: the URL is used as given, with only the Authorization and dt headers.
        this.mlistener = listener;
        this.mrequestcode = requestcode;

        stringRequest = new StringRequest(Request.Method.GET, arrayURL, this, this) {
            //添加请求头Header参数
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if(!TextUtils.isEmpty(App.token)){
                    headers.put("Authorization",App.token);
                }
                headers.put("dt", "1");
                return headers;
            }
        };
        //添加超时
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,//超时时间
                1,
                1.0f
        ));
        App.queue.add(stringRequest);
    }
    /**
     * Signs mapPost as postRequestData does and returns it from getParams, but uses a longer retry
     * policy.
     */
    public void getRequestData(final int requestcode, final String arrayURL, final Map<String, String> mapPost, OnRequestListener listener) {
        this.mlistener = listener;
        this.mrequestcode = requestcode;

        String curTime = DateUtils.getCurTime();
        long randomNumber = MathUtils.randomN();
        Map<String, String> sortMap = MapSortUtils.sortMap();

        sortMap.put("TimeStamp", curTime);
        sortMap.put("RandomId", curTime + randomNumber);
        if (!mapPost.isEmpty()){
            sortMap.putAll(mapPost);
        }
        String sortJson = MapSortUtils.sort(sortMap);
        String sign = MD5Utils.md5(sortJson);
        mapPost.put("Sign", sign);

        mapPost.put("TimeStamp", curTime);
        mapPost.put("RandomId", curTime + randomNumber);

        String sortJson1 = MD5Utils.md5(MapSortUtils.sort(sortMap));
        LogUtils.i(sortJson1);

        Log.i(TAG, "requestcode:" + requestcode + "---postRequestData: "
                + "Sign:" + sign
                + "---TimeStamp:" + curTime
                + "----RandomId:" + curTime + randomNumber + "----url:" + arrayURL);

        stringRequest = new StringRequest(Request.Method.GET, arrayURL, this, this) {

            //添加请求参数
            @Override
            protected Map<String, String> getParams() {
                return mapPost;
            }

            //添加请求头Header参数
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if(!TextUtils.isEmpty(App.token)){
                    headers.put("Authorization",App.token);
                }
                headers.put("dt", "1");
                return headers;
            }
        };
        //添加超时
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,//超时时间
                3,
                1.0f
        ));
        // Uses a 50000 ms timeout with three retries at multiplier 1.0, so up to four attempts of
        // 50000 ms each.
        App.queue.add(stringRequest);
    }

    /**
     * 监听返回结果
     */
    @Override
    public void onResponse(String response) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one becomes onFailure with
        // a fixed retry message instead of onSuccess.
        if (TextUtils.isEmpty(response)) {
            mlistener.onFailure(mrequestcode, "返回数据异常，请稍后进行尝试..."); //判断数据是否为空
        } else {
            mlistener.onSuccess(mrequestcode, response); //返回数据正常
        }
    }

    /**
     * 监听失败原因
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // When the server answered, its body bytes are logged, decoded with the platform default
        // charset; otherwise only the error message is logged.
        if (volleyError.networkResponse!=null){
            Log.e(TAG, "onErrorResponse: " +new String(volleyError.networkResponse.data));
        }else {
            Log.e(TAG, "onErrorResponse: " +volleyError.getMessage());
        }
        // Guarded because postJson sets only mJsonListener, so mlistener may be null when one of
        // its requests fails.
        if (mlistener != null) {
            mlistener.onFailure(mrequestcode, volleyError.getMessage());
        }
    }

}
