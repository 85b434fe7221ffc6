// Stand-in for rxeasyhttp's CallBackProxy: subclassed with the envelope type T (an ApiResult) so the
// request can read it; wraps the CallBack that gets the data.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }
}
