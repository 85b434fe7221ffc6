/*
 * Adds TimeStamp, RandomId and an MD5 Sign to a caller's request parameters.
 */
package com.bn.ddcx.android.utils;

import java.util.HashMap;
import java.util.Map;

public class ParameterUtil {

    /**
     * Changes and returns the given map, which must be writable. Caller keys named TimeStamp or
     * RandomId replace the generated values in the signed text. Any existing Sign entry is signed
     * too.
     */
    public static <M extends Map<String, String>> M getParameter(M map){
        //获取当前时间戳;
        String timeStamp = DateUtils.getCurTime();
        //生成随机数;
        long radomN = MathUtils.randomN();

        //创建tree map拼接键值对的集合
        Map<String, String> treemap = MapSortUtils.sortMap();
        //加入时间戳和randomID
        treemap.put("TimeStamp", timeStamp);
        treemap.put("RandomId", timeStamp + radomN);
        if(!map.isEmpty()){
            //加入其他键值对的集合
            treemap.putAll(map);
        }

        //获取拼接好的sign
        String sign = MapSortUtils.sort(treemap);
        //MD5加密得到sign
        sign = MD5Utils.md5(sign);
        // Sign is added only after hashing, so it is not part of its own input.
        map.put("Sign", sign);
        map.put("TimeStamp", timeStamp);
        map.put("RandomId", timeStamp + radomN);

        return map;
    }
}
