/*
 * Requests a captcha for a mobile number and shows it. refreshImg remembers the context and image
 * view, then posts the number through a shared static VolleyUtils with this object as the
 * listener. onSuccess parses the reply, passes the data to the optional ICaptchResponse callback
 * and loads the image into the remembered view, or shows the server's error message as a toast.
 */
package com.bn.ddcx.android.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bn.ddcx.android.bean.CaptchaBean;
import com.bn.ddcx.android.view.OnRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;

public class CaptchaUtils implements OnRequestListener {

    private static final String TAG = "CaptchaUtils";
    /**
     * Static, so every instance sends through the same VolleyUtils.
     */
    private static VolleyUtils volley = new VolleyUtils();

    private static String url = "https://api.service-host.example/api-business/api/v1/Home/NewCaptcha";

    /**
     * Set only by the one-argument constructor. It is null after the no-argument constructor, and
     * then only the image is shown.
     */
    private ICaptchResponse response;

    private ImageView imageView;
    private Context mContext;

    /**
     * 刷新验证码
     */
    public void refreshImg(Context context, ImageView img_captcha, String mobile) {
        Map<String, String> map = new HashMap<>();
        mContext = context;
        imageView = img_captcha;
        map.put("Mobile", mobile);
        // Request code 100 is the only code onSuccess handles.
        volley.postRequestData(100, url, map, this);
    }


    public CaptchaUtils(ICaptchResponse response) {
        this.response = response;
    }

    public CaptchaUtils() {
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        LogUtils.json(response);
        if (requestCode == 100) {
            CaptchaBean captchaBean = (CaptchaBean) JsonUtil.jsonToBean(response, CaptchaBean.class);
            if (captchaBean.isSuccess()) {
                if (this.response != null) {
                    this.response.response(captchaBean.getData());
                }

                if (imageView != null && mContext != null) {
                    Log.e(TAG, "onSuccess: " + captchaBean.getData().getImagePath());
                    // Memory and disk caching are both skipped, so a repeated refresh fetches the
                    // image again even when the path is unchanged.
                    Glide.with(mContext)
                            .load(captchaBean.getData().getImagePath())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                }

            } else {
                Toast.makeText(mContext, captchaBean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {

    }
}
