/*
 * Screen that shows partner information in a WebView placed inside a scroll view, under a title
 * bar that starts fully transparent. onCreate binds the views, then initTitle wires the back and
 * join clicks, registers this activity as the scroll listener and loads the page. The scroll
 * callback recomputes the title bar's alpha from the vertical offset, and the join button opens
 * CompanyPartenerActivity.
 */
package com.bn.ddcx.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.view.ObservableScrollView;

public class PartnerActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.OnObservableScrollViewListener {

    private WebView webview;
    ImageView iv_back;
    TextView tv_title;
    LinearLayout ll_join;
    ObservableScrollView scrollView;
    RelativeLayout rlGuide;
    private int mHeight;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_partner);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        iv_back.setOnClickListener(this);
        ll_join.setOnClickListener(this);
        tv_title.setText("加入合伙");
        // Alpha 0 on both the background and the text makes the title bar invisible until the user
        // scrolls, matching the t <= 0 case of the scroll callback.
        rlGuide.setBackgroundColor(Color.argb((int) 0, 63, 136, 251));
        tv_title.setTextColor(Color.argb((int) 0, 255, 255, 255));
        scrollView.setOnObservableScrollViewListener(this);
        // The WebView and the progress bar are not bound by the view binder, so they are looked up
        // here by id.
        webview = (WebView) findViewById(R.id.webview);
        progressBar= (ProgressBar) findViewById(R.id.pb_news_detail);
        webview.getSettings().setJavaScriptEnabled(true);
        // The application cache is capped at 8 MiB (8 * 1024 * 1024 bytes) and stored under the
        // app's cache directory.
        webview.getSettings().setAppCacheMaxSize( 8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess( true );
        webview.getSettings().setAppCacheEnabled(true);
        webview.loadUrl("https://api.cardservice.example/Content/newdist/dist/tar_mine.html#/partner");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is hidden once loading reaches 100, and nothing here shows it
                // again for later loads.
                if (newProgress == 100) {
                    progressBar.setVisibility(android.view.View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super .onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_join://加入合伙
                CompanyPartenerActivity.startCompanyPartenerActivity(this,"企业");
                break;
        }
    }

    // Fades the title bar in over the first 215 pixels of scrolling.
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            rlGuide.setBackgroundColor(Color.argb((int) 0, 63, 136, 251));
            tv_title.setTextColor(Color.argb((int) 0, 255, 255, 255));
        } else if (t > 0 && t < 215) {
            // Alpha grows linearly with the offset: at t = 100 it is (int)(255 * 100 / 215) = 118.
            // Offsets of 215 and beyond fall through to full opacity.
            rlGuide.setBackgroundColor(Color.argb((int) (255 * ((float) t / 215)), 63, 136, 251));
            tv_title.setTextColor(Color.argb((int) (255 * ((float) t / 215)), 255, 255, 255));
        } else {
            rlGuide.setBackgroundColor(Color.argb(255, 63, 136, 251));
            tv_title.setTextColor(Color.argb(255, 255, 255, 255));
        }
    }
}
