/*
 * Shows a titled web page: the "url" and "title" extras from the starting intent feed a WebView
 * and a header label. Links tapped inside the page load in the same WebView through
 * HelloWebViewClient. The back key steps through that page history before it closes the activity,
 * while the header's back icon closes it at once.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;

public class Net02Activity extends BaseActivity {

    private String weburl;
    private String title;
    private WebView webview;
    ImageView ivBack;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net02);
        Intent intnet = getIntent();
        // Missing extras leave weburl and title null, so the header shows no text.
        if (intnet != null) {
            if (intnet.getStringExtra("url") != null) {
                weburl = intnet.getStringExtra("url");
            }
            if (intnet.getStringExtra("title") != null) {
                title = intnet.getStringExtra("title");
            }
        }
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        // JavaScript is enabled so that pages relying on scripts render and respond.
        settings.setJavaScriptEnabled(true);
        webview.loadUrl(weburl);
        webview.setWebViewClient(new HelloWebViewClient());

    }

    //重写webVIew里面的按钮时间  在当前webview中跳转到新的url
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps navigation in this
            // WebView rather than handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }

    //控制webVIew里按回退键时 返回前一个页面   而不是整个activity消亡掉
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity only when the WebView has no earlier page; otherwise
        // it moves back one page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
