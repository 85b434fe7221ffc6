/*
 * Shows the AC payment-failure screen by inflating its layout and holds no further logic.
 */
package com.bn.ddcx.android.activity.acrewrite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bn.ddcx.android.R;

public class PayAcFailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ac_fail);
    }
}
