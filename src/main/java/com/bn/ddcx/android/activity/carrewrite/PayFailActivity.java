/*
 * Shows a payment-failure page with a fixed title, plus the amount and failure message read from
 * intent extras, and a back icon that closes it.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class PayFailActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvMoney;
    TextView tvFailMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        // Binding has to run before initView, because initView uses every bound field.
        ButterKnife.bind(this);
        initView();
    }

    public static void startActivity(Context context) {
        // Starts the page without extras, so it shows 0.0 and an empty message.
        context.startActivity(new Intent(context, PayFailActivity.class));
    }

    private void initView() {
        tvTitle.setText("交易详情");
        ivBack.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        String failMsg = intent.getStringExtra("failMsg");
        double money = intent.getDoubleExtra("money",0);
        // Concatenating a double with a string gives text such as 12.5 as "12.5" and 3 as "3.0". A
        // missing "money" extra falls back to 0 and shows "0.0".
        tvMoney.setText(""+money);
        tvFailMessage.setText(failMsg == null ? "" : failMsg);

    }
}
