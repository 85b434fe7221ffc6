/*
 * Shows a web page in a WebView and offers a button that fires five POST requests carrying the
 * app's token, logging each successful reply. Link clicks stay inside the WebView, and the back
 * key walks its history before closing the screen.
 */
package com.bn.ddcx.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

public class RepairingTestActivity extends BaseActivity implements OnRequestListener {
    private static final String TAG = "RepairingTestActivity";
    WebView repair_test;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout rlGuide;
    Button btnPort;
    TextView tvTestPort;
    public static final String WEB_URL = "http://www.repair-portal.example/hzkx/index.php?g=Wx&m=index&a=index&phone=10000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairtest);
        // Binding fills repair_test and the other view fields, so the two WebView calls below must
        // come after it.
        ButterKnife.bind(this);
        repair_test.setWebViewClient(new HelloWebViewClient());
        repair_test.loadUrl(WEB_URL);


    }


    /**
     * Only the two ids given a click listener by the binder reach here; any other id falls through
     * the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_port:
                getData();
                break;
        }
    }


    /**
     * All five requests share one map holding only the token, and each gets its own type code from
     * 1001 to 1005 so the single onSuccess callback can tell the replies apart. A null App.token
     * still goes into the HashMap as a null value.
     */
    public void getData() {
        VolleyUtils request = new VolleyUtils();
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        request.postRequestData(1001, "https://api.charging-service.example/linecard/ActivaCard", map, this);
        request.postRequestData(1002, "https://api.charging-service.example/linecard/CardRecharge", map, this);
        request.postRequestData(1003, "https://api.charging-service.example/linecard/BuyCard", map, this);
        request.postRequestData(1004, "https://api.charging-service.example/api-business/api/v1/linecard/MyCard", map, this);
        request.postRequestData(1005, "https://api.charging-service.example/api-order/api/v1/linecard/ChargDeviceHis", map, this);
    }

    @Override
    public void onSuccess(int type, String response) {
        // A type outside 1001 to 1005 is ignored; known ones are only logged, with their code put
        // in front of the body.
        switch (type) {
            case 1001:
                Log.i(TAG, "onSuccess: 1001" + response);
                break;
            case 1002:
                Log.i(TAG, "onSuccess: 1002" + response);
                break;
            case 1003:
                Log.i(TAG, "onSuccess: 1003" + response);
                break;
            case 1004:
                Log.i(TAG, "onSuccess: 1004" + response);
                break;
            case 1005:
                Log.i(TAG, "onSuccess: 1005" + response);
                break;
        }
    }

    @Override
    public void onFailure(int type, String error) {

    }

    /**
     * Loading the url into the same view and returning true keeps navigation inside this WebView
     * instead of handing the link to another app.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * The back key first steps back through the WebView's history; only when there is no earlier
     * page does default handling close the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && repair_test.canGoBack()) {
            repair_test.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
