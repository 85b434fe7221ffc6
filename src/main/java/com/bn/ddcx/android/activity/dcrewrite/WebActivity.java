/*
 * Shows a web page inside the app. startActivity puts the address in the "webUrl" extra, and
 * onCreate reads it back. onCreate then configures a WebView with JavaScript, DOM storage and zoom
 * enabled and caching turned off, and loads the page. The back icon just finishes the activity.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bn.ddcx.android.R;

public class WebActivity extends AppCompatActivity {

    private static final String TAG = "WebActivity";
    private String webUrl;

    public static void startActivity(Context context,String webUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl",webUrl);
        context.startActivity(intent);
        // Runs after startActivity returns, which only queues the launch, so onCreate has not run
        // yet.
        Log.e(TAG, "startActivity: 开始启动activity");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());

        webUrl = getIntent().getStringExtra("webUrl");

        WebView  wv_course = (WebView) findViewById(R.id.webview);

        WebSettings settings =  wv_course.getSettings();
        settings.setJavaScriptEnabled(true);// 设置可与Js交互
        //设置自适应屏幕，两者合用
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true); // 支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);//设置出现缩放工具
        // With built-in zoom on and display controls off, pinch zoom works without on-screen zoom
        // buttons.
        settings.setDisplayZoomControls(false); //设置不出现缩放工具
        settings.setAllowFileAccess(true); //允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached copies.
        wv_course.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        wv_course.setWebViewClient(new WebViewClient() {

            // Returning false keeps link navigation inside this WebView instead of handing the URL
            // to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }
        });

        Log.e(TAG, "onCreate: "+webUrl );
        wv_course.loadUrl(webUrl);

    }

}
