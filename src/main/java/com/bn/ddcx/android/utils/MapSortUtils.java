/*
 * Builds the plain text that request signing hashes. sortMap hands out a TreeMap ordered by key.
 * The sort methods then join each entry's key and value with no separator and append a fixed key
 * string. The three-argument form also skips empty values and places the randomId pair at the
 * front or the end.
 */
package com.bn.ddcx.android.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MapSortUtils {

    /**
     * Holds the map most recently made by sortMap; each call replaces it.
     */
    private static Map sortmap;
    //创建一个按键排序（带有比较器Comparator）的TreeMap
    public static <V> Map<String, V> sortMap() {
        // Keys compare with String.compareTo, which is case-sensitive and orders by UTF-16 code
        // unit, so "RandomId" sorts before "TimeStamp".
        sortmap = new TreeMap<String, V>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }

        });
        return sortmap;
    }
    /*
     * 根据map中的键值对拼接成一个字符串，再尾部拼接上密钥
     * */
    public static String sort(Map map) {
        String signature = "";
        // Uses the map's own iteration order, so keys come out sorted only for a map made by
        // sortMap; a null value appends "null".
        for (Object entry:map.entrySet()) {
            String key = ((Map.Entry<String, String>) entry).getKey();
            String value = ((Map.Entry<String, String>) entry).getValue();
            signature = signature + key + value;
        }

        //TODO：把你自己的密钥放这儿
        signature = signature + "YOUR_SIGN_KEY";
        return signature;
    }

    /*
     * 根据map中的键值对拼接成一个字符串，再尾部拼接上密钥
     * 例如randomId到最前或者最后面
     * */
    public static String sort(Map map, boolean isFront, String randomId){
        String signature = "";
        for (Object entry:map.entrySet()) {
            String key = ((Map.Entry<String, String>) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();

            if(key.equals("randomId"))
                continue;

            if(value.equals(""))
                continue;

            signature = signature + key + value;
        }

        // Example: {a=1, b=""} with isFront false and randomId "7" gives "a1randomId7" before the
        // key is added.
        if(isFront){
            signature = "randomId" + randomId + signature;
        }else{
            signature = signature + "randomId" + randomId;
        }

        //TODO：把你自己的密钥放这儿
        signature = signature + "YOUR_SIGN_KEY";

        return signature;
    }
}
