// Stand-in for rxeasyhttp's CallClazzProxy: subclassed with the envelope type T (an ApiResult) so the
// request can read it; carries the data type.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
