/*
 * Shows a static notice screen whose only behavior is the back image closing it. onCreate inflates
 * the layout, binds ivBack through ButterKnife and only then attaches the finish listener, because
 * the field is null before the bind.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class PlanNoticeActivity extends AppCompatActivity {

    ImageView ivBack;

    //region生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_notice);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(v-> finish());
    }
    //endregion生命周期

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PlanNoticeActivity.class);
        context.startActivity(intent);
    }
}
