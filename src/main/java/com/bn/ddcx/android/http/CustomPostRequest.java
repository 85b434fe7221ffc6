/*
 * Builds POST requests whose JSON body carries the signed common parameters and whose responses
 * are read through the MyApiResult envelope. commonUpJson signs the caller's map, copies it into a
 * params header and sends it as the body. The execute overrides wrap every call in MyApiResult.
 */
package com.bn.ddcx.android.http;

import com.google.gson.Gson;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CustomPostRequest extends PostRequest {
  public CustomPostRequest(String url) {
    super(url);
  }

  /**
   *  自定义POST，以JSON的方式提交
   */
  public PostRequest commonUpJson(Map<String, Object> content) {
    // A null map becomes empty, so sortByMap, which calls isEmpty on it, still gets a map.
    if (content == null) content = new HashMap<String, Object>();
    Map sortMap= ComParamContact.sortByMap(content);
    HttpHeaders headers = new HttpHeaders();
    String temp="";
    for (Object key : sortMap.keySet()) {
      // Entries are joined as key:value with a trailing comma, in the map's iteration order; for
      // example, a=1 and b=2 give "a:1,b:2,".
      temp=temp+key+":"+sortMap.get(key)+",";
    }
    headers.put("params",temp);
    headers(headers);
    return super.upJson(new Gson().toJson(sortMap));
  }

  @Override
  public <T> Observable<T> execute(Type type) {
    // The empty anonymous body makes a subclass, so the MyApiResult<T> type arguments stay
    // readable through reflection.
    return super.execute(new CallClazzProxy<MyApiResult<T>, T>(type) {});
  }

  @Override
  public <T> Observable<T> execute(Class<T> clazz) {
    return super.execute(new CallClazzProxy<MyApiResult<T>, T>(clazz) {});
  }

  @Override
  public <T> Disposable execute(CallBack<T> callBack) {
    return super.execute(new CallBackProxy<MyApiResult<T>, T>(callBack) {});
  }
}
