/*
 * Shows a web page in a WebView through which the user tops up a balance, and carries out the
 * payments that page asks for. Page scripts reach the app through the JSToken bridge: they read
 * the token and balance, and they post payment requests to payHandler, which opens Pay02Activity
 * with one of three request codes. A second payment path goes from onClick through toPay to a
 * Volley POST (id 100); onSuccess reads the reply according to paytype and hands off either to the
 * WeChat SDK or to an Alipay PayTask on a worker thread, whose result comes back to mHandler.
 * HelloWebViewClient sends map, mail, phone and foreign-host links to other apps, and a tel: link
 * waits in phone_uri while CALL_PHONE is requested.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.WalletChargeBean;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.MapUtil;
import com.bn.ddcx.android.utils.SPUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

//充值
public class  Net03Activity extends BaseActivity implements View.OnClickListener, OnRequestListener {

    /**
     * Created in onCreate; the back button, the back key and every bridge call work through it.
     */
    private WebView webview;
    /**
     * The start page taken from the "url" extra; HelloWebViewClient also compares each link's host
     * against this page's host.
     */
    private String url;
    /**
     * Filled only by payInfo from the page's "price" value, then sent to Pay02Activity, saved with
     * a WeChat order and passed on after an Alipay success.
     */
    private String money;
    /**
     * The "charging" extra, false when absent; it is passed along with every money value.
     */
    private boolean isCharging;
    /**
     * The page's "present" value from payInfo, sent with the money to Pay02Activity and to
     * ChargedSuccessActivity.
     */
    private String present;
    /**
     * The two values that onSuccess writes to the "whichOne" preference; entry chooses which of
     * them is written.
     */
    public static String TAG_Current = "tag_pay02Activity";
    public static String TAG_Function = "tag_func_pay02Activity";

    RelativeLayout wepay;
    RelativeLayout aLipay;
    RelativeLayout yuepay;

    ImageView aliSelected;
    ImageView wechatSelected;

    private ImageView back;
    private TextView title;

    ProgressBar progressBar;

    /**
     * Set by onClick before toPay runs, and read again in onSuccess when the reply arrives, so
     * that the reply is parsed as a WeChat order or an Alipay order.
     */
    private int paytype;  // 1微信 2支付宝
    /**
     * The request code for CALL_PHONE. The location request in onCreate uses code 1, and
     * onRequestPermissionsResult does nothing for that code.
     */
    public static final int REQUESTPERMISSION = 1012;
    PopupWindow paytypePop;
    private static final String TAG = "Net03Activity";
    private IWXAPI api;
    private View parentView;
    private View parentview;
    RelativeLayout paytypepop;
    ImageView paytypepopback;
    /**
     * Static, so it outlives instances. This class only reads it for request 2011 and clears it
     * after every activity result.
     */
    public static  boolean isShowWindow=false;
    /**
     * Sent as ActicityMoney in toPay; a double concatenated with "" gives text such as "0.0" for
     * the default.
     */
    private double howmuch;
    /**
     * Both activity ids default to "0" and are sent as they are in toPay.
     */
    private String ActicityId = "0";
    private String ActivitySchemeId = "0";
    /**
     * Holds a tel: URI while CALL_PHONE is being requested, so the number can still be dialled
     * once the grant arrives.
     */
    private Uri phone_uri = null;
    /**
     * Makes the POST in toPay; its replies come back to onSuccess and onFailure because this
     * activity is passed in as the listener.
     */
    VolleyUtils volley = new VolleyUtils();
    /**
     * Stays false here, so onSuccess always writes TAG_Function as "whichOne".
     */
    private Boolean entry = false;


    /**
     * Reads the launch extras, sets up the view and the WebView (bridge, storage, geolocation,
     * link and download handling), starts loading the page and asks for location permission.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.加载布局 获取根布局
        getLayoutInflater();
        parentview = LayoutInflater.from(this).inflate(R.layout.activity_net, null);
        //获取传递的参数
        Intent intent = getIntent();
        // If there is no intent, url and isCharging keep their defaults.
        if (intent != null) {
            url = intent.getStringExtra("url");
            isCharging = intent.getBooleanExtra("charging", false);
        }
        LogUtils.i("url:"+url);

        // This inflated root is the one shown on screen, and showPaySuccessWindow anchors its
        // popup to it; the WeChat API below is registered here, before any PayReq can be sent.
        parentView = getLayoutInflater().inflate(R.layout.activity_net, null);
        setContentView(parentView);
        //初始化信息
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        webview = (WebView) this.findViewById(R.id.webview);
        back = (ImageView) findViewById(R.id.iv_back);
        title=(TextView)findViewById(R.id.tv_title);
        // The toolbar back arrow first walks back through the page history, and closes the screen
        // only when there is nothing left to go back to.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()){
                    webview.goBack();
                }else {
                    finish();
                }
            }
        });
        progressBar=(ProgressBar)findViewById(R.id.pb_news_detail);
        // JavaScript must be on, or page scripts could never reach the JSToken object that is
        // added next.
        webview.getSettings().setJavaScriptEnabled(true);  //加载js
        // Page scripts call the bridge methods on a global object named JSToken.
        webview.addJavascriptInterface(new CXJavaScriptinterface(this),"JSToken");
        // Geolocation data is stored in the app-private "database" directory. Together with the
        // auto-grant in onGeolocationPermissionsShowPrompt, this lets the page read the position
        // without asking.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webview.getSettings().setGeolocationDatabasePath(dir);
        webview.getSettings().setGeolocationEnabled(true);
        // The mixed-content setting exists only from API 21; NEVER_ALLOW stops http resources from
        // loading on https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.getSettings().setDomStorageEnabled(true); //启用或禁用DOM缓存

        webview.getSettings().setAllowFileAccessFromFileURLs(true);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // The first callback argument is the download URL. It is handed to an ACTION_VIEW intent,
        // so another app does the download and the WebView never does.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Log.i(TAG, "onDownloadStart: -----s:"+s+"------s1:"+s1+"-----s2"+s2+"----s3"+s3+"------l"+l);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(s));
                startActivity(intent);
            }
        });
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB limit for the application cache, whose files
        // go in the app cache directory.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String dir2 = getApplicationContext().getCacheDir().getAbsolutePath();          //获取缓存存储路径
        webview.getSettings().setAppCachePath(dir2);
        webview.getSettings().setAllowFileAccess(true);                     // 开启WebView的文件访问
        webview.getSettings().setAppCacheEnabled(true);//设置启用应用程序中的应用程序缓存API
        //设置内置的缩放控件
        webview.getSettings().setBuiltInZoomControls(true);
        // The client is set before loadUrl, so the first load already goes through
        // HelloWebViewClient.
        webview.setWebViewClient(new HelloWebViewClient());
        webview.loadUrl(url);



        // From API 16 the same universal file-access flag is set once more through reflection; any
        // reflection exception is printed and ignored, and the direct setter's value stays in
        // place.
        try {
            if(Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webview.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                //允许跨域访问
                if(method != null) {
                    method.invoke(webview.getSettings(), true);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Runtime permission starts at API 23. If coarse location is missing, coarse and fine are
        // asked for together with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},1);
                Log.d("TTTT","弹出提示");

            }
        }


        // The chrome client is added after loadUrl, so it only sees callbacks that arrive after
        // this point.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden when progress first reaches 100 and is not shown again on
                // later navigations.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }

            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title1) {
              super.onReceivedTitle(view, title1);
                // The page title replaces the toolbar title; a null title leaves the current text
                // in place.
                if (title1!=null){
                    title.setText(title1);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // invoke(origin, true, false) grants location to every origin that asks, and keeps
                // no record of the grant.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin,callback);
            }
        });


    }
  /**
   * The bridge object behind JSToken. Its methods are called on a WebView background thread, not
   * the main thread, which is why the payment calls send Messages to payHandler instead of opening
   * screens themselves.
   */
  public class  CXJavaScriptinterface{
     Context context;
      public CXJavaScriptinterface(Context context) {
          this.context = context;

      }

      /**
       * Returns App.token as it stands, which may be null or empty before login.
       */
      @JavascriptInterface
      public String getToken(){
           return App.token;
      }
      /**
       * Reads the balance from the "all" preference, or "0" when the key is missing.
       */
      @JavascriptInterface
      public String getBalance(){
            return  App.sp.getString("all","0");
        }

        /**
         * Expects JSON with price, acticityId, activitySchemeId and present, each cast to String.
         * For example {"price":"50","acticityId":"3","activitySchemeId":"7","present":"5"} sets
         * money to "50" and present to "5", and sends what 0 with {"50","3","7"}.
         */
        @JavascriptInterface
        public void payInfo(String str){
          Log.i(TAG, "payInfo: "+str);
            Map<?, ?> map = JsonUtil.jsonToMap(str);
            money =(String) map.get("price");
            String acticityId = (String) map.get("acticityId");
            String activitySchemeId = (String) map.get("activitySchemeId");
           present  =(String) map.get("present");
            LogUtils.json(""+str);

          // With no token the user is sent to login and no payment message is sent; the page has
          // to call payInfo again after login.
          if (TextUtils.isEmpty(App.token)) {
              Intent intent = new Intent(Net03Activity.this,Login1Activity.class);
              startActivity(intent);
          }else{
              // The two ids go in the message and not in fields; only money and present are kept
              // on the activity.
              Message message = new Message();
              message.what = 0;
              message.obj = new Object[]{money, acticityId, activitySchemeId};
              payHandler.sendMessage(message);
          }

      }
      /**
       * Only "price" is read; it becomes what 1, the car-charge payment that returns on request
       * code 2011.
       */
      @JavascriptInterface
      public void payActivity(String str){
          Map<?, ?> map = JsonUtil.jsonToMap(str);
             Log.i(TAG, "payActivity: "+str);
          Message message = new Message();
          message.what = 1;
          message.obj = map.get("price");
          payHandler.sendMessage(message);
      }
      /**
       * Closes the whole activity at once, without walking back through the page history.
       */
      @JavascriptInterface
      public void back(){
          Net03Activity.this.finish();
      }

      /**
       * Reads "frontMoney" and sends what 2, which opens Pay02Activity with request code 2012.
       */
      @JavascriptInterface
      public void pay(String str){

          Map<?, ?> map = JsonUtil.jsonToMap(str);
          Message message = new Message();
          message.what = 2;
          message.obj = map.get("frontMoney");
          payHandler.sendMessage(message);

      }
  }

    /**
     * A Handler built with no Looper belongs to the thread that creates it, and that is the main
     * thread when the activity is made, so the bridge threads can start screens through it. what 0
     * goes to request 1, what 1 to 2011 and what 2 to 2012; each one dims the window to 0.5 until
     * onActivityResult sets it back to 1.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Object[] obj = (Object[]) msg.obj;
                LogUtils.i(obj[0] + "..." + obj[1] + "..." + obj[2]);
                Log.i(TAG, "handleMessage: " + obj[0] + obj[1] + obj[2]);
                Intent intent = new Intent(Net03Activity.this, Pay02Activity.class);
                intent.putExtra("DeviceNumber", "0");
                intent.putExtra("chargingways", "0");
                intent.putExtra("time", "0");
               // String concatenation turns a missing value into the text "null", not into an
               // empty extra.
               intent.putExtra("howmuch", obj[0]+"");
                intent.putExtra("entry", false);

                intent.putExtra("ActicityId", obj[1]+"");
                intent.putExtra("ActivitySchemeId", obj[2]+"");
                intent.putExtra("charging",isCharging);
                intent.putExtra("money", money);
                intent.putExtra("present", present);

                // startActivityForResult is used so that onActivityResult can restore the window's
                // brightness when Pay02Activity returns.
                startActivityForResult(intent, 1);
                backgroundAlpha(0.5f);
                // Must follow the start call. Pay02Activity enters with pop_enter_anim, and 0
                // means this screen plays no exit animation.
                Net03Activity.this.overridePendingTransition(R.anim.pop_enter_anim, 0);
            } else if (msg.what==1){
                // Passes isCarCharge "1" and zero ids, and does not send present or charging.
                Log.i(TAG, "handleMessage: 11111");
                Intent intent = new Intent(Net03Activity.this, Pay02Activity.class);
                intent.putExtra("DeviceNumber", "0");
                intent.putExtra("chargingways", "0");
                intent.putExtra("time", "0");
                intent.putExtra("howmuch", msg.obj+"");
                intent.putExtra("entry", false);
                intent.putExtra("ActicityId","0");
                intent.putExtra("ActivitySchemeId", "0");
                intent.putExtra("money", money);
                intent.putExtra("isCarCharge","1");
                startActivityForResult(intent, 2011);
                backgroundAlpha(0.5f);
                Net03Activity.this.overridePendingTransition(R.anim.pop_enter_anim, 0);
            }else if (msg.what==2){
                // Passes only howmuch and isCarCharge "2"; Pay02Activity gets none of the other
                // extras that the first two branches send.
                Intent intent = new Intent(Net03Activity.this, Pay02Activity.class);
                intent.putExtra("howmuch",msg.obj+"");
                intent.putExtra("isCarCharge","2");
                startActivityForResult(intent,2012);
                backgroundAlpha(0.5f);
                Net03Activity.this.overridePendingTransition(R.anim.pop_enter_anim, 0);
            }
        }
    };



    /**
     * The endpoint toPay posts to when the user picks a payment method on this screen.
     */
    private String URI = "https://api.charging.example/api-order/api/v1/Activitys/ActivityRecharge";


    /**
     * The message code that goAliPay uses and mHandler checks to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Shows a toast, so it must run on the main thread; it is called from mHandler and from
     * onFailure.
     */
    private void goPayFailed(String errors) {
        Toast.makeText(Net03Activity.this, errors, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only the link rules in shouldOverrideUrlLoading and the scheme filter in onPageStarted
     * change behaviour; the other overrides log and then defer to the default.
     */
    private class HelloWebViewClient extends WebViewClient {

        /**
         * Returning the default response means no request is ever replaced.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.i(TAG, "shouldInterceptRequest: "+request.getUrl());
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            Log.i(TAG, "onPageCommitVisible: "+url);
        }

        @Override
        public void onLoadResource(WebView view, String s) {
            Log.i(TAG, "onLoadResource: "+s);
            super.onLoadResource(view, s);
        }

        /**
         * This overload is only called from API 24. Earlier platforms call the String overload,
         * which keeps its default here, so there onPageStarted is the only filter.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            String url1 = url.toString();
            Log.i(TAG, "shouldOverrideUrlLoading: "+url.toString());
            // A map link opens in its app only when that app is installed. Otherwise, for example
            // a "baidumap" link with no app, it falls through every check to the last branch,
            // returns false, and the WebView is left to handle it.
            if (url1.startsWith("amapuri") && MapUtil.isGdMapInstalled()){
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url1));
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
                return true;
            }
            if (url1.startsWith("baidumap") && MapUtil.isBaiduMapInstalled()) {
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url1));
                intent.setPackage("com.baidu.BaiduMap");
                startActivity(intent);
                return true;
            }
            if (url1.startsWith("qqmap") && MapUtil.isTencentMapInstalled()){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url1));
                intent.setPackage("com.tencent.map");
                startActivity(intent);
                return true;
            }
            // Returning false keeps a same-host page inside the WebView, where the bridge can
            // still be reached; if the page at host A links to host B, B opens in an external
            // viewer and true stops the WebView.
            if(url1.startsWith("http:") || url1.startsWith("https:") ) {
                // The token bridge stays with the host this screen was opened on: a link to another host opens in the browser
                if (url.getHost() != null && url.getHost().equals(Uri.parse(Net03Activity.this.url).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, url));
                return true;
            }else if(url1.startsWith("mailto:")) {
                // SENDTO with the mailto: URI hands the address to a mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, url);
                startActivity(intent);
                return true;
            }
            else if (url1.startsWith("tel:")){
               // Saved before the permission check so that onRequestPermissionsResult can dial
               // after a later grant. When the permission is already held, ACTION_CALL places the
               // call at once; the grant path uses DIAL, which only opens the dialer.
               phone_uri = url;
                if (ContextCompat.checkSelfPermission(Net03Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Net03Activity.this, PERMISSION ,REQUESTPERMISSION);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_CALL, url);
                    startActivity(intent1);
                }
                // true in both cases, so the WebView never tries to load a tel: URI itself.
                return true;
            }
            else {
                // Schemes not matched above, including map links whose app is missing, are left to
                // the WebView.
                Log.i(TAG, "shouldOverrideUrlLoading: other_url");
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished: "+url);
        }

        /**
         * Acts as a fallback filter for loads that reach the page stage. The http test also
         * matches https, map schemes pass, and any other scheme is stopped, with tel: handled as
         * in shouldOverrideUrlLoading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "onPageStarted: "+url);
            if (url.startsWith("http") || url.startsWith("https")){
                Log.i(TAG, "onPageStarted: 1009090");
            }else if (url.startsWith("amapuri") || url.startsWith("baidumap") || url.startsWith("qqmap")){
                Log.i(TAG, "onPageStarted: 222");
            }else {
                // The load is stopped before the tel: check, so other schemes such as mailto: are
                // simply stopped here and go nowhere.
                view.stopLoading();
                if (url.startsWith("tel:")) {
                    phone_uri = Uri.parse(url);
                    if (ContextCompat.checkSelfPermission(Net03Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Net03Activity.this, PERMISSION,REQUESTPERMISSION);
                    } else {
                        Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                        startActivity(intent1);
                    }
                }

            }


        }

    }
    /**
     * The back key goes back one page while there is history; skipping super keeps the activity
     * open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();   //后退
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Both payment rows set paytype before the request, because the reply in onSuccess is parsed
     * according to that value. Without a token the user goes to login and this screen is closed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                paytype = 1;
                if (TextUtils.isEmpty(App.token)) {
                    startLoginActivity(Net03Activity.this);
                    finish();
                } else {
                    // The progress dialog shown here is closed in onSuccess or onFailure once the
                    // POST answers.
                    CustomDialog.show(Net03Activity.this, false, "");
                    toPay(URI, paytype);
                }
                break;
            case R.id.rl_zhifubao:
                paytype = 2;
                if (TextUtils.isEmpty(App.token)) {
                    startLoginActivity(Net03Activity.this);
                    finish();
                } else {
                    CustomDialog.show(Net03Activity.this, false, "");
                    toPay(URI, paytype);
                }
                break;
        }
    }

    /**
     * 调用支付
     *
     * @param URI
     * @param payType
     */
    private void toPay(String URI, int payType) {
        // Sends the token, the activity ids, the amount and the payment type. With the defaults
        // and WeChat this gives ActicityId "0", ActivitySchemeId "0", ActicityMoney "0.0",
        // ActicityType "0", PayType "1" and Source "1".
        Map<String, String> params = new HashMap<String, String>();
        params.put("Token", App.token);
        params.put("ActicityId", ActicityId + "");
        params.put("ActivitySchemeId", ActivitySchemeId + "");
        params.put("ActicityMoney", howmuch + "");
        params.put("ActicityType", "0");
        params.put("PayType", payType+"");
        params.put("Source","1");
        // Request id 100 is the only id that onSuccess acts on.
        volley.postRequestData(100, URI, params, this);
    }

    /**
     * Returns early with a toast when WeChat is not installed, and does nothing when the bean is
     * null.
     */
    private void goWechatPay(WXpayBean wxpayBean) {

        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            Toast.makeText(Net03Activity.this, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every PayReq field is copied from the nested server reply; a null anywhere in that chain
        // throws and ends in the "微信异常" toast.
        if (wxpayBean != null) {
            try {
                PayReq request = new PayReq();
                request.appId = wxpayBean.getData().getWxPayData().getM_values().getAppid();
                request.partnerId = wxpayBean.getData().getWxPayData().getM_values().getPartnerid();
                request.prepayId = wxpayBean.getData().getWxPayData().getM_values().getPrepayid();
                request.nonceStr = wxpayBean.getData().getWxPayData().getM_values().getNoncestr();
                request.timeStamp = wxpayBean.getData().getWxPayData().getM_values().getTimestamp();
                request.packageValue = wxpayBean.getData().getWxPayData().getM_values().getPackageX();
                request.sign = wxpayBean.getData().getWxPayData().getM_values().getSign();
                // sendReq hands control to the WeChat app; its result does not return to this
                // activity, which onSuccess finishes right after.
                api.sendReq(request);
                WalletChargeBean walletChargeBean = new WalletChargeBean();
                walletChargeBean.setMoney(money);
                walletChargeBean.setCharging(isCharging);
                Gson gson = new Gson();
                String json = gson.toJson(walletChargeBean);
                // Stored after sendReq, under the WalletCharge tag's status, so that money and the
                // charging flag outlive this activity; if an earlier line throws, nothing is
                // stored.
                SPUtils.put(Net03Activity.this, String.valueOf(WeChatPayTag.WalletCharge.getStatus()), json);

            } catch (Exception e) {
                Toast.makeText(Net03Activity.this, "微信异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread, and the
     * result map is posted to mHandler with SDK_PAY_FLAG.
     */
    private void goAliPay(final String aliString) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(Net03Activity.this);
                Log.i("msp", aliString.toString());
                Map<String, String> result = alipay.payV2(aliString, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the main thread, where it turns an Alipay result status into UI feedback.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // "9000" leads to ChargedSuccessActivity, "6001" to a dialog, and "4000" to a
                    // toast of the result text; any other status ends with no feedback.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(Net03Activity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The success screen opens 10 ms after the toast and gets charging, money
                        // and present. This activity is left open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Net03Activity.this, ChargedSuccessActivity.class);
                                intent.putExtra("charging", isCharging);
                                intent.putExtra("money", money);
                                intent.putExtra("present",present);
                                startActivity(intent);
                            }
                        }, 10);

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // On cancel, time01 is set to -1 before the dialog; both dialog buttons
                        // just dismiss it.
                        App.sp.edit().putInt("time01", -1).commit();
                        new MyAlertDialog(Net03Activity.this).tipsForPayCancel(false,"用户支付中断", new MyAlertDialog.OnCallbackListener() {
                            @Override
                            public void onConfirmClick(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }
                        });
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        goPayFailed(payResult.getResult());
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 启动登录页面
     *
     * @param context
     */
    public void startLoginActivity(Context context) {
        // Starts login from the given context; callers decide whether to close this screen as
        // well.
        context.startActivity(new Intent(context, Login1Activity.class));
    }


    /**
     * Runs for every returning child: it first restores full brightness after the 0.5 dim set when
     * Pay02Activity opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        backgroundAlpha(1f);

        // Only request 2011, the what 1 car-charge payment, can show the coupon popup, and only
        // when isShowWindow is set and showText is not empty.
        if (requestCode == 2011 && isShowWindow) {
                if (!TextUtils.isEmpty(data.getStringExtra("showText"))){
                    showPaySuccessWindow(data.getStringExtra("showText"));
                }
        }
        // Cleared after every result, so one setting of the flag shows the popup at most once.
        isShowWindow = false;
    }

    /**
     * Builds a centred popup showing couponText. The check button closes the popup and this screen
     * and opens RedPacketActivity; the close icon only dismisses it.
     */
    public void showPaySuccessWindow(String couponText) { // 电动车支付 绑定红包显示页面
       final PopupWindow popupWindow = new PopupWindow();
        View  popupview = LayoutInflater.from(Net03Activity.this).inflate(R.layout.dialog_pay_success, null);
        Button btnCheckRedPacket = (Button) popupview.findViewById(R.id.btn_carBattery_paySuccess_check);
        ImageView ivPaySuccessClose = (ImageView) popupview.findViewById(R.id.iv_batteryCar_paySuccess_close);
        TextView tvCoupon = (TextView) popupview.findViewById(R.id.tv_batteryCar_paySuccess_coupon);
        tvCoupon.setText(couponText);
        btnCheckRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                Net03Activity.this.finish();
                startActivity(new Intent(Net03Activity.this, RedPacketActivity.class));
            }
        });
        ivPaySuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (popupWindow!=null){
                   popupWindow.dismiss();
               }

            }
        });
        // Dims the screen while the popup is up; the dismiss listener sets the alpha back to 1 on
        // every kind of dismissal.
        backgroundAlpha(0.5f);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //退出时恢复亮度
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //LayoutParams.MATCH_PARENT 与父容器同宽
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        // Focusable and outside-touchable, so a tap outside the content can dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setContentView(popupview);
        // Anchored to the on-screen root view in the centre; the view must be attached, which it
        // is by the time onActivityResult runs.
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }


    /**
     * Handles only request 100 from toPay, and reads the body according to paytype. A null parse
     * closes the dialog and stops.
     */
    @Override
    public void onSuccess(int what, String result) {
        if (what == 100) {
            Log.i(TAG, "onSuccess: 100"+result);

            if (paytype == 1) {
                WXpayBean wxpayBean = (WXpayBean) JsonUtil.jsonToBean(result,WXpayBean.class);
                if (wxpayBean == null) {
                    CustomDialog.close();
                    return;
                }
                // On WeChat success it writes whichOne, DeviceNumber, chargingways and time (all
                // "0"), and how_much, then starts WeChat and finishes this activity;
                // CustomDialog.close still runs afterwards, because finish does not return.
                if (wxpayBean.isSuccess()) {
                    if (entry){
                        App.sp.edit().putString("whichOne", TAG_Current).commit();
                    }else {
                        App.sp.edit().putString("whichOne",TAG_Function).commit();
                    }
                    App.sp.edit().putString("DeviceNumber", "0").commit();
                    App.sp.edit().putString("chargingways", "0").commit();
                    App.sp.edit().putString("time", "0").commit();
                    App.sp.edit().putString("how_much", "" + howmuch).commit();
                    // goWechatPay returns silently when WeChat is missing, yet the activity is
                    // closed just the same.
                    goWechatPay(wxpayBean);
                    this.finish();
                } else {
                    Toast.makeText(this, wxpayBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                CustomDialog.close();
            } else if (paytype == 2) {
                PayBean payBean = (PayBean) JsonUtil.jsonToBean(result, PayBean.class);
                if (payBean == null) {
                    CustomDialog.close();
                    return;
                }
                // The Alipay path writes only whichOne and keeps the activity open, because
                // mHandler must receive the PayTask result.
                if (payBean.isSuccess()) {
                    if (entry){
                        App.sp.edit().putString("whichOne", TAG_Current).commit();
                    }else {
                        App.sp.edit().putString("whichOne",TAG_Function).commit();
                    }
                    goAliPay(payBean.getData().getAliString());
                } else {
                    Toast.makeText(this, payBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                CustomDialog.close();
            }
        }
    }

    /**
     * Called for any failed request: it closes the progress dialog and shows a generic failure
     * toast.
     */
    @Override
    public void onFailure(int what, String result) {
        Log.i(TAG, "onFailure: 100"+result);
        CustomDialog.close();
        goPayFailed("支付请求失败");
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha runs from 0.0 (transparent) to 1.0 (opaque); callers use 0.5 to dim the screen
        // and 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CALL_PHONE request code is handled; the location request code 1 from onCreate
        // falls through.
        switch (requestCode) {

            case REQUESTPERMISSION:
                // 请求被中断时结果数组为空
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)) {
                    // On a grant it dials the saved phone_uri, if there is one; on a denial it
                    // shows a toast telling the user to enable the permission in settings.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (phone_uri != null) {
                            Intent intent = new Intent("android.intent.action.DIAL", phone_uri);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(this, "权限不足，请去手机设置界面打开权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
    }
    }
    /**
     * Passed in both tel: paths; its single entry is the permission that
     * onRequestPermissionsResult checks at index 0.
     */
    final String[] PERMISSION = {
            Manifest.permission.CALL_PHONE};
}
