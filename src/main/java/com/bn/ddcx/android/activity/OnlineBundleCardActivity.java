/*
 * Lets the user attach a physical card to the logged-in account by typing or scanning its number.
 * onCreate inflates the layout and binds the views. The scan row launches SecondActivity for a
 * result, and onActivityResult copies that result into the card field. The bind button runs
 * submitInfo, which posts the number with the saved token and phone under tag 1001. onSuccess acts
 * only on that tag: it finishes the screen on success and otherwise toasts the server's error
 * message.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.BundleCardDataBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：绑定线下卡界面
 */

public class OnlineBundleCardActivity  extends BaseActivity implements OnRequestListener {

    EditText etCard;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout rlGuide;
    Button btnBundleOutlineCard;
    LinearLayout llSao;
    private static final String TAG = "OnlineBundleCardActivit";

    private String online_card;
    private String mobile;
    /**
     * Request code for the scanner activity. onActivityResult matches it, and it is separate from
     * the 1001 tag used for the network request.
     */
    private static final int ONLINEBUNDLECARD_CODE=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_online_card);
        ButterKnife.bind(this);
        tvTitle.setText("输入编号");
        llSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OnlineBundleCardActivity.this, SecondActivity.class);
                // onActivityResult expects the reply to carry result_type and result_string
                // extras.
                intent.putExtra("type",1);
                startActivityForResult(intent,ONLINEBUNDLECARD_CODE);
            }
        });
    }

    /**
     * Reached through the binder's debouncing listeners. The card input is also routed here but
     * has no case, so its clicks fall through the switch untouched.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bundle_outline_card:
                submitInfo();
                break;
        }
    }

    /**
     * 请求接口提交绑定线下卡
     */
    public void submitInfo() {
        online_card = etCard.getText().toString().trim();
        // The phone defaults to an empty string when none is stored and is sent as is; only the
        // card number is checked.
        mobile = App.sp.getString("phone", "");
        if (TextUtils.isEmpty(online_card)) {
            Toast.makeText(this, "请输入线下卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> mapItem = new HashMap<>();
        mapItem.put("Token", App.token);
        mapItem.put("CardKey", online_card);
        mapItem.put("Mobile", mobile);
        // onSuccess acts only when its code equals this 1001 tag.
        volleyUtils.postRequestData(1001, "https://api.chargecard.example/linecard/BindCard", mapItem, this);
    }


    @Override
    public void onSuccess(int code, String json) {
        if (code == 1001) {
            Log.i(TAG, "onSuccess: " + json);
            if (TextUtils.isEmpty(json)) {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }
            // A non-empty reply is parsed into BundleCardDataBean. isSuccess decides between
            // closing the screen with a success toast and showing getErrormsg.
            BundleCardDataBean bean = JsonUtil.jsonToBean(json, BundleCardDataBean.class);
            if (bean.isSuccess()) {
                Toast.makeText(this, "绑卡成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(int code, String errorMessage) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent with extras is examined. result_type 1
        // fills the card field with the scanned text, 2 shows a scan-failure toast, and any other
        // value changes nothing.
        if (requestCode == ONLINEBUNDLECARD_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                etCard.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "扫码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

}
