/*
 * Holds the WeChat app id used to create and register IWXAPI.
 */
package com.bn.ddcx.android.pay;

/**
 * 微信分享参数配置封装
 */

public class WeixinShare {
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";//微信支付开放平台id
}
