// Stand-in for rxeasyhttp's CallBack: receives a request's data, or its error, on the main thread.
package com.zhouyou.http.callback;

public abstract class CallBack<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);
}
