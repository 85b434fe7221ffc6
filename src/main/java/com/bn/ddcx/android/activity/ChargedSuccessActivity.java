/*
 * Shows the amount of a completed recharge, read from the "money" intent extra, with the amount
 * coloured. The "charging" extra decides where back and tv_charge go: they return to the previous
 * screen, or restart at Main2Activity in a fresh task. tv_to_walllet opens WalletActivity on top.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class ChargedSuccessActivity extends AppCompatActivity {

    TextView tvTitle;
    TextView tvChargeMoney;
    private String money;
    private boolean isCharging;
    private String present;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charged_success);
        ButterKnife.bind(this);
        tvTitle.setText("账户充值");
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        isCharging = intent.getBooleanExtra("charging", false);
        // A missing extra shows as "0", so the span below always has a non-null string to measure.
        if (money == null)
            money = "0";
        SpannableString text = new SpannableString("本次充值金额" + money + "元");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
        // The prefix is six characters, so the span covers exactly the amount. For example, money
        // "50" gives "本次充值金额50元" with characters 6 to 8 coloured, which is "50".
        text.setSpan(colorSpan, 6,  money.length()+6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvChargeMoney.setText(text);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and tv_charge share one branch. In both the if and else paths control leaves
            // the switch, so nothing falls into the wallet case.
            case R.id.tv_charge:
                if (isCharging)
                    finish();
                else {
                    Intent intent = new Intent(this, Main2Activity.class);
                    // These flags clear the existing task, so Main2Activity becomes the only
                    // screen and back does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
                }
                break;
            case R.id.tv_to_walllet:
                // Opens the wallet on top without finishing this screen.
                startActivity(new Intent(this, WalletActivity.class));
                break;
        }
    }
}
