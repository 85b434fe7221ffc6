/*
 * Maps a route-calculation error code to a Chinese message: -1, 6, 11, 20 and 26 have their own
 * text, and every other code returns the unknown-error message.
 */
package com.bn.ddcx.android.utils;

/**
 * 导航路线计算的错误码说明
 */
public class ErrorInfo {
    public static String getError(int errorCode) {
        switch (errorCode) {
            case -1:
                return "路径计算失败";
            case 6:
                return "路径规划终点经纬度不合法";
            case 11:
                return "终点附近没有找到可行道路";
            case 20:
                return "起点/终点/途经点的距离太长";
            case 26:
                return "起点终点距离过长";
            default:
                return "未知错误";
        }
    }
}
