/*
 * Shows a consignee-address form whose views are bound by ButterKnife and sets its title text.
 * Clicks on the back icon, title and location icon arrive at onViewClicked.
 */
package com.bn.ddcx.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;

public class ConsigneeAddressActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    EditText etAddressUsername;
    EditText etAddressPhone;
    EditText etAddressPlace;
    EditText etAddressSpecificAddress;
    ImageView ivLocation1;
    RelativeLayout rlGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignee_address);
        ButterKnife.bind(this);
        tvTitle.setText("收件地址");
    }


    /**
     * Only the back icon's id has an action, closing the screen. Clicks from the title and
     * location icon match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}
