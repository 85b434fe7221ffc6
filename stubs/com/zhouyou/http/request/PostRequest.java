// Stand-in for rxeasyhttp's PostRequest: posts the JSON body with the given headers through okhttp3,
// parses the reply with Gson into the ApiResult envelope and emits its data as an rxjava2
// Observable (work on the io scheduler, results on the main thread); a reply that is not ok
// is an error carrying the server's message.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    /**
     * A bare client of its own, so interceptors and settings added to rxeasyhttp's global EasyHttp
     * client do not run here, unlike the library's PostRequest.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    private String json = "";

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public <T> Observable<T> execute(Type type) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(type) {});
    }

    public <T> Observable<T> execute(Class<T> clazz) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(clazz) {});
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<ApiResult<T>, T>(callBack) {});
    }

    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return call(resultType(proxy, proxy.getType()));
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        CallBack<T> cb = proxy.getCallBack();
        Observable<T> o = call(resultType(proxy, typeArgument(cb.getClass())));
        return o.subscribe(cb::onSuccess, cb::onError);
    }

    private <T> Observable<T> call(final Type resultType) {
        return Observable.fromCallable(() -> {
            Request.Builder b = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
            for (String name : headers.headersMap.keySet()) b.header(name, headers.headersMap.get(name));
            try (Response r = CLIENT.newCall(b.build()).execute()) {
                if (!r.isSuccessful()) throw new IOException("request failed, response code " + r.code());
                ApiResult<T> result = new Gson().fromJson(r.body().string(), resultType);
                // A reply that is not ok fails with a plain IOException holding only the message,
                // whereas rxeasyhttp delivers an ApiException that also carries the code.
                if (!result.isOk()) throw new IOException(result.getMsg());
                return result.getData();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }

    /** The envelope class named in the proxy's subclass, parameterized with the data type. */
    private static Type resultType(Object proxy, Type data) {
        Type t = typeArgument(proxy.getClass());
        Class<?> raw = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
        return TypeToken.getParameterized(raw, data).getType();
    }

    private static Type typeArgument(Class<?> c) {
        Type s = c.getGenericSuperclass();
        return s instanceof ParameterizedType ? ((ParameterizedType) s).getActualTypeArguments()[0] : Object.class;
    }
}
