/*
 * Hosts a web page in a WebView, loaded from the "url" extra, and links it to native payment, map,
 * mail and phone actions. Page JavaScript calls methods on the object registered as "JSToken".
 * Those calls hand their work to payHandler, which runs on the main thread and either opens
 * Pay02Activity or posts a payment order to a server. Server replies come back through the
 * onSuccess overloads, and the paytype field set before each request picks the WeChat or Alipay
 * branch. Outcomes reach the page through informMark JavaScript calls, and the session token is
 * passed to GetToken once loading reaches 100%.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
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
import android.webkit.ValueCallback;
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
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.SCDataBean.PAYURL;
import com.bn.ddcx.android.bean.WXPayJsonBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.pay.AliPayEntry;
import com.bn.ddcx.android.pay.JSONPay.WeixinJsonPayEntry;
import com.bn.ddcx.android.pay.PayEntry;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.MapUtil;
import com.bn.ddcx.android.utils.OnRequestJsonListener;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four listener interfaces so this one instance can be handed as the callback to
 * VolleyUtils and to the payment entry singletons. Replies and payment results therefore all
 * arrive back on this activity.
 */
public class CommNetActivity extends BaseActivity implements View.OnClickListener, OnRequestListener, PayEntry.OnPayListener, OnRequestJsonListener {
    /**
     * Request code passed with the CALL_PHONE request; onRequestPermissionsResult acts only on
     * this code, so the location request made in onCreate (code 1) gets no handling there.
     */
    public static final int REQUESTPERMISSION = 1012;
    private static final String TAG = "CommNetActivity";
    RelativeLayout yuepay, paytypepop,wepay,aLipay;
    ImageView wechatSelected, aliSelected,paytypepopback;
    private ImageView back;

    PopupWindow paytypePop;
    /**
     * money and present are filled in by payInfo from page JSON. They are then forwarded as extras
     * to Pay02Activity and to ChargedSuccessActivity.
     */
    private String money;
    private String present;
    ProgressBar progressBar;
    /**
     * The "what" value goAliPay puts on the message it posts to mHandler, so handleMessage can
     * tell an Alipay result apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * One of these two values is written under the "whichOne" preference before a recharge
     * payment, chosen by the entry field; entry starts false and is never changed in this class,
     * so TAG_Function is the one written here.
     */
    public static String TAG_Current = "tag_pay02Activity";
    public static String TAG_Function = "tag_func_pay02Activity";
    /**
     * Read only for request code 2011 in onActivityResult, and cleared at the end of every
     * onActivityResult call, so it must be set again before each result that should show the
     * coupon popup.
     */
    public static boolean isShowWindow = false;//充值成功页面中显示优惠卷的弹框
    /**
     * WeChat API handle, created once in onCreate; it is used to check whether WeChat is installed
     * and to send PayReq objects.
     */
    private IWXAPI api;
    private View parentView;
    private View parentview;
    /**
     * Start address of the page; shouldOverrideUrlLoading also uses its host as the one host
     * allowed to load inside the WebView.
     */
    private String url;
    private WebView webview;
    private TextView title;
    /**
     * Passed through unchanged from the launching intent to Pay02Activity and
     * ChargedSuccessActivity.
     */
    private boolean isCharging;
    /**
     * Holds the tel: address while the CALL_PHONE prompt is open, so the grant callback can still
     * dial the number the page asked for.
     */
    private Uri phone_uri = null;
    final String[] PERMISSION = {
            Manifest.permission.CALL_PHONE
    };

    /**
     * Order matters here: JavaScript and the JSToken bridge are set up before loadUrl, so the
     * first page already sees the bridge. The chrome client is attached after loadUrl, but loading
     * is asynchronous and its callbacks run later on this same main thread, so none are missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater();
        parentview = LayoutInflater.from(this).inflate(R.layout.activity_net,null);
        Intent intent = getIntent();
        if(intent!=null){
            url = intent.getStringExtra("url");
            isCharging = intent.getBooleanExtra("charging",false);
        }
        // Guarded so the WeChat API object is created and registered only once per activity
        // instance.
        if(api==null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        LogUtils.i("url:"+url);
        parentView = getLayoutInflater().inflate(R.layout.activity_net,null);
        // parentView is the content view and also the anchor that showPaySuccessWindow centres its
        // popup over.
        setContentView(parentView);
        webview = (WebView)findViewById(R.id.webview);
        back = (ImageView)findViewById(R.id.iv_back);
        title = (TextView)findViewById(R.id.tv_title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow first walks back through web history and only closes the
                // screen when there is no earlier page.
                if(webview.canGoBack()){
                    webview.goBack();
                }else{
                    finish();
                }
            }
        });
        progressBar = (ProgressBar)findViewById(R.id.pb_news_detail);
        //JavaScript支持，必须先设置支持
        webview.getSettings().setJavaScriptEnabled(true);
        //与JavaScript交互
        webview.addJavascriptInterface(new CXJavaScriptinterface(this),"JSToken");
        // getDir returns a private app directory named "database", creating it if needed, and the
        // WebView keeps its geolocation data there.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        //启用地理定位
        webview.getSettings().setGeolocationDatabasePath(dir);
        webview.getSettings().setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Mixed http content on https pages is blocked on API 21 and later; older versions
            // keep the WebView default.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //数据库存储
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //开启下载监听
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Log.i(TAG, "onDownloadStart: -----s:"+s+"------s1:"+s1+"-----s2"+s2+"----s3"+s3+"------l"+l);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(s));
                startActivity(intent);
            }
        });
        //缓存设置
        webview.getSettings().setAppCacheMaxSize(8* 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);	//应用可以有缓存

        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new HelloWebViewClient());
        webview.loadUrl(url);
//通过反射再次调用setAllowUniversalAccessFromFileURLs
        try {
            // Calls the same setter again by reflection on API 16 and later. Any of the four
            // reflection exceptions is only printed, so setup continues either way.
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webview.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webview.getSettings(), false);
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

        //申请定位权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M&&ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},1);
            Log.d("TTTT","弹出提示");
        }
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(TAG, "onProgressChanged: "+newProgress);
                // Once progress reaches 100, the token is passed into the page's GetToken
                // function. JSONObject.quote wraps it as a string literal and escapes quotes and
                // backslashes, so a token abc becomes GetToken("abc").
                if (newProgress == 100) {
                    webview.evaluateJavascript(
                            "javascript:GetToken("+JSONObject.quote(App.token)+")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    Log.i("CommNetActivity", "onReceiveValue: ");
                                }
                            });

                }
                // Runs on every progress report, so the bar disappears at the first report rather
                // than at 100%.
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

             @Override
              public void onReceivedTitle(WebView view, String title_str) {
                   super.onReceivedTitle(view, title_str);
                   // The screen title follows the page's own title; a null title leaves the
                   // previous text in place.
                   if (title_str != null) {
                       title.setText(title_str);
                   }
             }

            @Override
            public void onGeolocationPermissionsShowPrompt(String remoteLocation, GeolocationPermissions.Callback callback) {
                // Grants location to the requesting origin without prompting; the third argument
                // false means the grant is not stored for later requests.
                callback.invoke(remoteLocation,true, false);
                super.onGeolocationPermissionsShowPrompt(remoteLocation, callback);

            }

        });

    }
    private void goPayFailed(String msg){
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    //接管系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also goes back through web history first; only when there is no
        // history does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Logs page events and decides which navigations the WebView loads itself and which are handed
     * to other apps.
     */
    private class HelloWebViewClient extends WebViewClient{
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
        public void onLoadResource(WebView view, String url) {
            Log.i(TAG, "onLoadResource: "+url);
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uris = request.getUrl();
            String uri = uris.toString();
            Log.i(TAG, "shouldOverrideUrlLoading: "+uris.toString());
            // A map-scheme link leaves the app only when MapUtil reports that the matching app is
            // installed. Otherwise it falls through to the final else, returns false and the
            // WebView tries the address itself; onPageStarted lets these three prefixes through.
            if (uri.startsWith("amapuri") && MapUtil.isGdMapInstalled()) {
                Intent intent;
                intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
                return true;
            } else if (uri.startsWith("baidumap") && (MapUtil.isBaiduMapInstalled())) {
                Intent intent = null;
                intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));

                intent.setPackage("com.baidu.BaiduMap");
                startActivity(intent);
                return true;

            } else if (uri.startsWith("qqmap") && MapUtil.isTencentMapInstalled()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                intent.setPackage("com.tencent.map");
                startActivity(intent);
                return true;
            } else if (uri.startsWith("http:") || uri.startsWith("https:")) {
                // The token bridge stays with the host this screen was opened on: a link to another host opens in the browser
                if (uris.getHost() != null && uris.getHost().equals(Uri.parse(url).getHost())) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, uris));
                return true;
            } else if(uri.startsWith("mailto:")){
                // mailto: links go to a mail app through ACTION_SENDTO.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uris);
                startActivity(intent);
                return true;
            }else if(uri.startsWith("tel:")){
                // Stored before the permission check so that, if a prompt is shown,
                // onRequestPermissionsResult knows which number to open.
                phone_uri = uris;
                if (ContextCompat.checkSelfPermission(CommNetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CommNetActivity.this, PERMISSION, REQUESTPERMISSION);
                } else {
                    // With permission already held, ACTION_CALL places the call at once; the grant
                    // path in onRequestPermissionsResult uses ACTION_DIAL instead, which only
                    // opens the dialer with the number.
                    Intent intent = new Intent(Intent.ACTION_CALL, uris);
                    startActivity(intent);
                }

                return true;
            }else{
                Log.i(TAG, "shouldOverrideUrlLoading: other_url");
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished: " + url);

        }

        /**
         * A second guard for loads that have already started. Any start address not beginning with
         * "http" or a map prefix is stopped ("https" is already covered by "http"). Of those, only
         * tel: gets further handling, the same way as in shouldOverrideUrlLoading; a stopped
         * mailto: start does nothing more.
         */
        @Override
        public void onPageStarted(WebView view, String uri, Bitmap favicon) {
            super.onPageStarted(view, uri, favicon);
            Log.i(TAG, "onPageStarted: " + uri);
            if (!uri.startsWith("http") && !uri.startsWith("https") && !uri.startsWith("amapuri") && !uri.startsWith("baidumap") && !uri.startsWith("qqmap")) {
                view.stopLoading();
                if(uri.startsWith("tel:")){
                    phone_uri = Uri.parse(uri);
                    if (ContextCompat.checkSelfPermission(CommNetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CommNetActivity.this, PERMISSION, REQUESTPERMISSION);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                        startActivity(intent);
                    }
                }

            }

        }
    }


    /**
     * Sets paytype before calling toPay because onSuccess(int, String) reads it to choose between
     * the WeChat and Alipay parsers. Without a token the user goes to login and this screen
     * closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_weixin:{
                paytype = 1;
                if (TextUtils.isEmpty(App.token)) {
                    startLoginActivity(this);
                    finish();
                } else {
                    // The progress dialog opened here is closed in onSuccess after the reply for
                    // request 100 is handled.
                    CustomDialog.show(this, false, "");
                    toPay(URI, paytype);
                }
            }
            break;
            case R.id.rl_zhifubao:{
                paytype = 2;
                if (TextUtils.isEmpty(App.token)) {
                    startLoginActivity(this);
                    finish();
                } else {
                    CustomDialog.show(this, false, "");
                    toPay(URI, paytype);
                }

            }
            break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUESTPERMISSION){
            // Only the first permission and first result are checked, which matches the
            // single-entry PERMISSION array sent with REQUESTPERMISSION.
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)) {//回调的权限名字
                // A denial only shows a toast; phone_uri stays set until the next tel: link
                // replaces it.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {//失败
                    Toast.makeText(this, "权限不足，请去手机设置界面打开权限",Toast.LENGTH_SHORT).show();
                } else {//成功
                    if(phone_uri!=null){
                        Intent intent = new Intent(Intent.ACTION_DIAL, phone_uri);
                        startActivity(intent);
                    }

                }
            }
        }
    }

    //充值接口的ID
    private String ActicityId = "0";
    private String ActivitySchemeId = "0";
    private double howmuch;
    private int paytype;
    VolleyUtils volley = new VolleyUtils();
    private Boolean entry = false;
    /**
     * Recharge order endpoint, used when the payment buttons in onClick are pressed.
     */
    private String URI = "https://api.service.example/api-order/api/v1/Activitys/ActivityRecharge";
    //请求充值订单
    private void toPay(String uri, int payway) {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("ActicityId", ActicityId);
        map.put("ActivitySchemeId", ActivitySchemeId);
        map.put("ActicityMoney", "" + howmuch);
        map.put("ActicityType", "0");
        map.put("PayType", "" + payway);//目前支付方式（1 微信2 支付宝）
        map.put("Source", "1");
        volley.postRequestData(100,uri,map,this);
    }

    //微信支付
    private void goWechatPay(WXpayBean wxpayBean) {
        boolean isWXInstalled  = api.isWXAppInstalled();
        if(!isWXInstalled){

            Toast.makeText(this,"微信未安装",Toast.LENGTH_SHORT).show();
        }else{
            if(wxpayBean!=null){
                try {
                    PayReq request = new PayReq();
                    request.appId = wxpayBean.getData().getWxPayData().getM_values().getAppid();
                    request.partnerId = wxpayBean.getData().getWxPayData().getM_values().getPartnerid();
                    request.prepayId = wxpayBean.getData().getWxPayData().getM_values().getPrepayid();
                    request.nonceStr = wxpayBean.getData().getWxPayData().getM_values().getNoncestr();
                    request.timeStamp = wxpayBean.getData().getWxPayData().getM_values().getTimestamp();
                    request.packageValue = wxpayBean.getData().getWxPayData().getM_values().getPackageX();
                    request.sign = wxpayBean.getData().getWxPayData().getM_values().getSign();
                    api.sendReq(request);
                }catch (Exception e){
                    Toast.makeText(this,"微信异常",Toast.LENGTH_SHORT).show();
                }

            }
        }

    }

    //阿里支付
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in goAliPay, so this unchecked cast
                    // matches what is posted with SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CommNetActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Opens the success screen 10 ms after the toast, carrying the same
                        // charging, money and present values this screen received.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(CommNetActivity.this, ChargedSuccessActivity.class);
                                intent.putExtra("charging", isCharging);
                                intent.putExtra("money", money);
                                intent.putExtra("present", present);
                                startActivity(intent );
                            }
                        }, 10);
                    } else {
                        // 6001 为用户取消，4000 为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // Status 6001 stores -1 under "time01" before showing the dialog.
                            // Status 4000 shows the raw result text. Any other non-9000 status
                            // does nothing.
                            App.sp.edit().putInt("time01",-1).commit();
                            MyAlertDialog alertDialog = new MyAlertDialog(CommNetActivity.this);
                            alertDialog.tipsForPayCancel(false, "用户支付中断", new MyAlertDialog.OnCallbackListener() {
                                @Override
                                public void onConfirmClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick(AlertDialog dialog) {
                                    dialog.dismiss();

                                }
                            });
                        }else if (TextUtils.equals(resultStatus, "4000")) {
                            goPayFailed(payResult.getResult());
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * wrapped in a SDK_PAY_FLAG message and posted to mHandler for handling on the main thread.
     */
    private void goAliPay(final String s) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CommNetActivity.this);

                Log.i("msp", s.toString());

                Map<String, String> result = alipay.payV2(s, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startLoginActivity(Context context) {
        Intent intent = new Intent(context, Login1Activity.class);
        context.startActivity(intent);
    }

    /**
     * Restores full window opacity first, which undoes the 0.5 dim that payHandler applies when it
     * opens Pay02Activity. Request 1 from payInfo gets only this restore and the flag reset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        backgroundAlpha(1f);
        switch (requestCode) {
            case 2011:{
                // For request 2011 (opened from payActivity), the coupon popup appears only if
                // isShowWindow is set and the result carries non-empty "showText".
                if (isShowWindow&&!TextUtils.isEmpty(data.getStringExtra("showText"))){

                    showPaySuccessWindow(data.getStringExtra("showText"));
                }
            }
            break;
            case 2012:{
                webview.loadUrl("javascript:informMark('true,"+data.getStringExtra("")+"')");
            }
            break;
        }
        isShowWindow = false;

    }
    //    充值成功之后的弹框
    public void showPaySuccessWindow(String couponName) {
        final PopupWindow paySuccessWindow = new PopupWindow();
        View paySuccessView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_success, null);
        Button checkCoupon = (Button) paySuccessView.findViewById(R.id.btn_carBattery_paySuccess_check);
        ImageView close = (ImageView) paySuccessView.findViewById(R.id.iv_batteryCar_paySuccess_close);
        TextView couponTV = (TextView) paySuccessView.findViewById(R.id.tv_batteryCar_paySuccess_coupon);
        couponTV.setText(couponName);
        checkCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paySuccessWindow != null) {
                    paySuccessWindow.dismiss();
                }
                finish();
                Intent intent = new Intent(CommNetActivity.this, RedPacketActivity.class);
                startActivity(intent);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paySuccessWindow != null) {
                    paySuccessWindow.dismiss();
                }
            }
        });
        // Dims the screen before showing; the dismiss listener restores full opacity, so closing
        // by either button or by an outside touch undoes the dim.
        backgroundAlpha(0.5f);
        paySuccessWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出窗口消失，恢复页面透明
                backgroundAlpha(1f);
            }
        });

        //设置弹出窗体的宽
        paySuccessWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        paySuccessWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        paySuccessWindow.setBackgroundDrawable(null);
        //设置弹出窗体可点击
        paySuccessWindow.setFocusable(true);

        // Together with setFocusable(true), a touch outside the popup dismisses it, which also
        // goes through the dismiss listener.
        paySuccessWindow.setOutsideTouchable(true);
        paySuccessWindow.update();
        paySuccessWindow.setContentView(paySuccessView);
        paySuccessWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Handles the recharge order reply (request 100) using paytype to pick the bean type. Other
     * request codes are ignored. The progress dialog from onClick is closed after either branch
     * handles the reply.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        Log.i(TAG, "onSuccess: "+result);
        if (requestCode == 100) {
            Log.i(TAG, "onSuccess: 100"+result);
            if (paytype == 1) {
                WXpayBean wxpayBean = (WXpayBean) JsonUtil.jsonToBean(result, WXpayBean.class);
                if(wxpayBean==null){
                    return;
                }
                if(wxpayBean.isSuccess()) {
                    // The preference writes are committed synchronously, before the WeChat request
                    // is sent and before this screen finishes.
                    if (entry) {
                        App.sp.edit().putString("whichOne", CommNetActivity.TAG_Current).commit();
                    } else {
                        App.sp.edit().putString("whichOne", CommNetActivity.TAG_Function).commit();
                    }
                    //初始化数据
                    App.sp.edit().putString("DeviceNumber", "0").commit();
                    App.sp.edit().putString("chargingways", "0").commit();
                    App.sp.edit().putString("time", "0").commit();
                    // Stored as a decimal string; a howmuch of 50.0 is saved as "50.0".
                    App.sp.edit().putString("how_much", ""+howmuch).commit();
                    goWechatPay(wxpayBean);
                    finish();
                }else{
                    Toast.makeText(this,wxpayBean.getErrormsg(),Toast.LENGTH_SHORT).show();
                }
                CustomDialog.close();

            } else if (paytype == 2) {
                PayBean payBean = (PayBean) JsonUtil.jsonToBean(result, PayBean.class);
                if(payBean.isSuccess()){
                    if (entry) {
                        App.sp.edit().putString("whichOne", CommNetActivity.TAG_Current).commit();
                    } else {
                        App.sp.edit().putString("whichOne", CommNetActivity.TAG_Function).commit();
                    }
                    // The server's order string goes to goAliPay, and its outcome comes back later
                    // through mHandler, not through this method.
                    goAliPay(payBean.getData().getAliString());
                }else{
                    Toast.makeText(this,payBean.getErrormsg(),Toast.LENGTH_SHORT).show();
                }
                CustomDialog.close();

            }

        }
    }

    /**
     * Failures for request 100 are only logged.
     */
    @Override
    public void onFailure(int requestCode, String result) {
        Log.i(TAG, "onFailure: 100"+result);
    }

    //设置页面透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //    与JS交互
    public class CXJavaScriptinterface{
        Context context;

        public CXJavaScriptinterface(Context context){
            this.context = context;
        }
        @JavascriptInterface
        public String getToken(){
            return App.token;
        }
        @JavascriptInterface
        public String getBalance(){
            return App.sp.getString("all", "0");
        }
        @JavascriptInterface
        public void payInfo(String json){
            Log.i(TAG, "payInfo: "+json);
            Map<?, ?> pay = JsonUtil.jsonToMap(json);
            money = (String) pay.get("price");
            String acticityId = (String) pay.get("acticityId");
            String activitySchemeId = (String) pay.get("activitySchemeId");
            present = (String) pay.get("present");
            LogUtils.json(""+json);
            if(TextUtils.isEmpty(App.token)){
                Intent intent = new Intent(CommNetActivity.this, Login1Activity.class);
                startActivity(intent);
            }else {
                Message message = new Message();
                message.what =0;
                Object[]obj = new Object[3];
                obj[0] = money;
                obj[1] = acticityId;
                obj[2] = activitySchemeId;
                message.obj = obj;
                payHandler.sendMessage(message);
            }

        }
        @JavascriptInterface
        public void payActivity(String json){
            Map<?, ?> map = JsonUtil.jsonToMap(json);
            Log.i(TAG, "payActivity: "+json);
            Message message = new Message();
            message.what =1;
            message.obj = map.get("price");
            payHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void back(){
            finish();
        }
        @JavascriptInterface
        public void pay(String json){
            Log.i(TAG, "pay: ");
            Log.i(TAG, "pay: "+json);
            Message message = new Message();
            message.what =2;
            message.obj = json;
            payHandler.sendMessage(message);
        }

    }
    /**
     * Message 0 opens Pay02Activity with request 1 and the page's activity ids. Message 1 opens it
     * with request 2011, zero ids and isCarCharge "1". Message 2 starts LocalPay.
     * overridePendingTransition is called right after startActivityForResult so the enter
     * animation applies to that launch.
     */
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                Object[] obj = (Object[]) msg.obj;

                LogUtils.i(obj[0]+"..."+obj[1]+"..."+obj[2]);
                Log.i(TAG, "handleMessage: "+obj[0]+obj[1]+obj[2] );
                Intent toPayIntent = new Intent(CommNetActivity.this, Pay02Activity.class);
                toPayIntent.putExtra("DeviceNumber", "0");
                toPayIntent.putExtra("chargingways", "0");
                toPayIntent.putExtra("time", "0");
                // String concatenation turns a missing price into the text "null" rather than
                // throwing.
                toPayIntent.putExtra("howmuch", ""+obj[0]);
                toPayIntent.putExtra("entry", false);
                toPayIntent.putExtra("ActicityId", ""+obj[1]);
                toPayIntent.putExtra("ActivitySchemeId", ""+obj[2]);
                toPayIntent.putExtra("charging", isCharging);
                toPayIntent.putExtra("money", money);
                toPayIntent.putExtra("present", present);
                startActivityForResult(toPayIntent, 1);
                backgroundAlpha(0.5f);
                overridePendingTransition(R.anim.pop_enter_anim, 0);
            }else if(msg.what == 1){
                Log.i(TAG, "handleMessage: 11111");
                Intent toPayIntent = new Intent(CommNetActivity.this, Pay02Activity.class);
                toPayIntent.putExtra("DeviceNumber", "0");
                toPayIntent.putExtra("chargingways", "0");
                toPayIntent.putExtra("time", "0");
                toPayIntent.putExtra("howmuch", ""+msg.obj);
                toPayIntent.putExtra("entry", false);
                toPayIntent.putExtra("ActicityId", "0");
                toPayIntent.putExtra("ActivitySchemeId", "0");
                toPayIntent.putExtra("money", money);
                toPayIntent.putExtra("isCarCharge", "1");
                startActivityForResult(toPayIntent, 2011);
                backgroundAlpha(0.5f);
                overridePendingTransition(R.anim.pop_enter_anim, 0);
            }else if(msg.what == 2){
                String jsonMap = ""+msg.obj;
                LocalPay(jsonMap);

            }

        }
    };
    /**
     * Each value is joined to an empty string, so a missing key is sent as "null". paytype comes
     * from "ways" with Integer.valueOf, which throws NumberFormatException for a missing or
     * non-integer value. For example, ways 1 leads to the WeChat branch of onSuccess(int,
     * JSONObject), and ways 2 to Alipay.
     */
    public void LocalPay(String json){
        Map mapJson = JsonUtil.jsonToMap(json);
        Map<String, String> map = new HashMap<>();
        String url = "https://repair.service.example:8764/merchantAddress/appPayment"; //联网维修本地支付接口
        map.put("token",App.token);
        map.put("ways",""+mapJson.get("ways"));
        map.put("frontMoney",""+mapJson.get("frontMoney"));
        map.put("longitude",""+mapJson.get("longitude"));
        map.put("latitude",""+mapJson.get("latitude"));
        map.put("address",""+mapJson.get("address"));
        map.put("phoneSource","2");
        paytype = Integer.valueOf(""+mapJson.get("ways"));
        JSONObject obj = new JSONObject(map);
        // Request code 101 sends the reply to the JSONObject overload of onSuccess.
        volley.postJson(101,url,map,this);
    }
    /**
     * Reset to "0" on each JSON reply and then filled from data.transactionId. It is inserted into
     * informMark without quotes, so id 12345 yields informMark(1,12345).
     */
    private String mTransactionId = "0";//用作回调参数
    @Override
    public void onPayResult(int type, int errCode, String msg, int subErrCode) {
        Log.i(TAG, "onPayResult: type -- "+"     "+type +" errCode "+errCode+"result "+msg);
        if(type == 1001){
            if (errCode == 0) {
                Log.i(TAG, "onPayResult: 0");
                webview.evaluateJavascript("javascript:informMark(1,"+mTransactionId+")",
                        new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    Log.i("CommNetActivity", "onReceiveValue: ");
                                }
                        });
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                webview.evaluateJavascript("javascript:informMark(2,"+mTransactionId+")",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }else if(type == 1002){

            if (errCode == 9000) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                webview.evaluateJavascript("javascript:informMark(1,"+mTransactionId+")",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.i(TAG, "onReceiveValue: 111");

                            }
                        });
            }else{

                Log.i(TAG, "onPayResult: 2");
                webview.evaluateJavascript("javascript:informMark(2,"+mTransactionId+")",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.i(TAG, "onReceiveValue: 111");
                            }
                        });
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * For paytype 1, nothing happens unless data.payUrl is non-empty. The payUrl is parsed into
     * PAYURL, WeChat must be installed, and the full reply must carry code 200. The singleton is
     * then given the model, pay type and this listener before pay(), so the outcome reaches
     * onPayResult. A missing "data" key throws a JSONException, which is caught below and logged.
     */
    @Override
    public void onSuccess(int requestCode, JSONObject result) {
        mTransactionId = "0";
        Log.i(TAG, "onSuccess: "+result);
                try {
                    if(paytype==1){
                        //微信支付
                        if(!TextUtils.isEmpty(result.getJSONObject("data").getString("payUrl"))){
                            PAYURL body = new Gson().fromJson(result.getJSONObject("data").getString("payUrl"),PAYURL.class );

                            mTransactionId = result.getJSONObject("data").getString("transactionId");
                            Log.i(TAG, "onSuccess: "+paytype+mTransactionId);
                            boolean isWXInstalled  = api.isWXAppInstalled();
                            if(!isWXInstalled){
                                Toast.makeText(this,"微信未安装",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            WXPayJsonBean wxPayJsonBean = new Gson().fromJson(String.valueOf(result), WXPayJsonBean.class);
                            if(wxPayJsonBean.getCode()==200) {
                                App.sp.edit().putString("whichOne", PayActivity.TAG_NET_REPAIR).commit();
                                WeixinJsonPayEntry.getInstance().setModel(body);
                                WeixinJsonPayEntry.getInstance().setPayType(2);
                                WeixinJsonPayEntry.getInstance().registerListener(this);
                                WeixinJsonPayEntry.getInstance().pay();
                            } else{
                                Toast.makeText(this, "" + wxPayJsonBean.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }else if(paytype ==2){
                        //阿里支付
                        try {
                            // The Alipay branch needs code 200. The payUrl string itself is the
                            // model, and the entry also needs this activity. Each exception here
                            // is caught and printed, so a missing key stops the payment without
                            // reaching the outer catch.
                            if ( result.getInt("code")==200){
                                Log.i(TAG, "onSuccess: "+paytype);
                                try {

                                    Log.i(TAG, "onSuccess: "+result.getJSONObject("data").getString("payUrl"));
                                    mTransactionId = result.getJSONObject("data").getString("transactionId");
                                    AliPayEntry.getInstance().setModel(result.getJSONObject("data").getString("payUrl"));
                                    AliPayEntry.getInstance().setPayType(2);
                                    AliPayEntry.getInstance().registerListener(this);
                                    AliPayEntry.getInstance().setActivity(this);
                                    AliPayEntry.getInstance().pay();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "onSuccess: "+e.getMessage());
                    e.printStackTrace();
                }

    }


    /**
     * Error replies for the JSON request are only logged, so the page receives no informMark call
     * for them.
     */
    @Override
    public void onError(int requestCode,  JSONObject result) {
        Log.i(TAG, "onError: "+result);
    }
}
