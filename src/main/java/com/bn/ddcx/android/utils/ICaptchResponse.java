/*
 * One-method callback that receives the CaptchaBean.DataBean once a captcha request has succeeded.
 */
package com.bn.ddcx.android.utils;

import com.bn.ddcx.android.bean.CaptchaBean;

/**
 * 图形验证码获取成功的回调
 */
public interface ICaptchResponse {
    void response(CaptchaBean.DataBean data);
}
