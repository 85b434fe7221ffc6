/*
 * Shows a failed payment. `onCreate` binds the views, hides the back arrow and sets the title,
 * then copies the error message, the amount and an optional page selector from the launching
 * intent before `initView` puts them on screen. The recharge button opens a web page in
 * `Net03Activity`, passing the selector as the page's active parameter, and closes this screen.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;

public class PayFailedActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlGuide;
    TextView changeinfo;
    TextView chargemoney;
    TextView torecharge;
    private String errmsg;
    private String money;
    /**
     * Defaults to "3" and is replaced only when the intent carries an "activity" extra;
     * `toRecharge` appends it to the page address.
     */
    private String permission = "3";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        // Binding must come before `initTitle` and `initView`, both of which use the bound fields.
        ButterKnife.bind(this);

        initTitle();

        Intent intent = getIntent();
        if (intent != null) {
            // Each extra replaces its field only when present, so a missing one leaves the earlier
            // value in place.
            if (intent.getStringExtra("errmsg") != null) {
                errmsg = intent.getStringExtra("errmsg");
            }
            if (intent.getStringExtra("money") != null) {
                money = intent.getStringExtra("money");
            }
            if (intent.getStringExtra("activity") != null) {
                permission = intent.getStringExtra("activity");
            }
        }
        initView();
    }


    private void initView() {
        changeinfo.setText(errmsg);
        chargemoney.setText(money+"元");
        torecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRecharge();
            }
        });
    }

    /*
    * 直接充值
    * */
    private void toRecharge() {
        Intent intent = new Intent(PayFailedActivity.this, Net03Activity.class);
        intent.putExtra("url", "https://pay.charging-web.example/Content/newdist/dist/tar_pay.html#/?active="+permission);
        startActivity(intent);
        // Finishing here means going back from the web page does not return to this failure
        // screen.
        finish();
    }

    private void initTitle() {
        ivBack.setVisibility(View.INVISIBLE);//返回按钮
        tvTitle.setText("交易详情");//标题
    }
}
