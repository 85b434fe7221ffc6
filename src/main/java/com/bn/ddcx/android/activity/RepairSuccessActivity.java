/*
 * Confirmation screen shown after a report is accepted. onCreate binds the title and sets its
 * text. onViewClicked either finishes this screen, uncovering the report form beneath it, or opens
 * Main2Activity in a fresh task.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;

public class RepairSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_success);
        ButterKnife.bind(this);
        tvTitle.setText("故障报修成功");
    }

    @OnClick({R.id.iv_back, R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.back_tv:
                Intent intent = new Intent(this, Main2Activity.class);
                // NEW_TASK with CLEAR_TASK discards every activity in the current task, including
                // the report form, so Main2Activity starts as the task's only screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
}
