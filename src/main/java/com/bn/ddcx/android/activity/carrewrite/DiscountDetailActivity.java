/*
 * Shows a fixed discount-terms page. onCreate inflates the layout, binds the two views, sets the
 * title and makes the back icon finish the activity. startActivity opens it without any extras.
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

public class DiscountDetailActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_detail);
        // Must come before the title and listener calls, which use the bound fields.
        ButterKnife.bind(this);

        tvTitle.setText("优惠须知");
        ivBack.setOnClickListener(it->finish());
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,DiscountDetailActivity.class);
        context.startActivity(intent);
    }
}
