/*
 * Adds the per-request timestamp, random id and, when set, the app token to the library's dynamic
 * parameter map. It uses the same keys and random-id format as ComParamContact.sortByMap but adds
 * no sign.
 */
package com.bn.ddcx.android.http;

import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.MathUtils;
import com.zhouyou.http.interceptor.BaseDynamicInterceptor;

import java.util.TreeMap;

public class CustomSignInterceptor extends BaseDynamicInterceptor<CustomSignInterceptor> {

  /**
   * 传递请求中动态参数，比如时间戳和随机数等参数
   * @param dynamicMap 需要动态传递的参数
   * @return 添加了时间戳、随机数和token后的参数
   */
  @Override
  public TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap) {
    String timeStamp = DateUtils.getCurTime();
    dynamicMap.put(ComParamContact.Common.TIMESTAMP, timeStamp);
    dynamicMap.put(ComParamContact.Common.RANDOMID, timeStamp+MathUtils.randomN());
    String token=App.token;
    // An empty token is left out rather than sent as an empty value.
    if(!token.equals("")) dynamicMap.put(ComParamContact.Common.TOKEN, token);
    return dynamicMap;
  }

}
