/*
 * Shows a result screen with a fixed title and three exits. onCreate binds the views and sets the
 * title. onViewClicked closes the screen for back, opens MyCardsActivity and closes this one for
 * next, or restarts the task at Main2Activity for home.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.Main2Activity;

public class RechargeSuccessActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvNext;
    TextView tvHome;

    //region生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);

        tvTitle.setText("支付");
    }
    //endregion生命周期

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeSuccessActivity.class);
        context.startActivity(intent);
    }

    //region onClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_next:
                MyCardsActivity.startActivity(this);
                // Finishing after starting MyCardsActivity removes this screen from the back
                // stack, so pressing back on the cards screen skips it.
                finish();
                break;

            case R.id.tv_home:
                Intent intent = new Intent(this,Main2Activity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task before Main2Activity
                // starts, leaving it as the only activity, so this branch needs no finish call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
    //endregion

}
