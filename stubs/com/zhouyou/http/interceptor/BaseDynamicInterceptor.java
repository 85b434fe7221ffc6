// Stand-in for rxeasyhttp's BaseDynamicInterceptor: an okhttp3 interceptor that hands the request's
// query parameters to dynamic() and sends the map it returns as the query.
package com.zhouyou.http.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor> implements Interceptor {
    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap);

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        TreeMap<String, String> map = new TreeMap<>();
        for (String name : url.queryParameterNames()) map.put(name, url.queryParameter(name));
        HttpUrl.Builder b = url.newBuilder().query(null);
        for (Map.Entry<String, String> e : dynamic(map).entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        return chain.proceed(chain.request().newBuilder().url(b.build()).build());
    }
}
