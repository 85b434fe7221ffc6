/*
 * Response envelope used by CustomPostRequest: it reads the message from its own message field and
 * counts a call as successful only when the code is 200. getData never returns null.
 */
package com.bn.ddcx.android.http;

import com.zhouyou.http.model.ApiResult;

public class MyApiResult<T> extends ApiResult<T> {

  String message;

  int total;

  @Override public String getMsg() {
    return message;
  }

  @Override public boolean isOk() {
    return getCode() == 200;
  }

  @Override public T getData() {
    // A null payload is replaced by an empty String through an unchecked cast, so a caller
    // expecting another T receives that String.
    if (super.getData() == null) {
      return (T) "";
    }
    return super.getData();
  }

  @Override public void setData(T data) {
    if (data == null) {
      data = (T) "";
    }
    super.setData(data);
  }

  @Override public String toString() {
    return "PhoneIpApiBean{" +
            "reason='" + message + '\'' +
            ", error_code=" + getCode() +
            ", result=" + getData() +
            '}';
  }
}
