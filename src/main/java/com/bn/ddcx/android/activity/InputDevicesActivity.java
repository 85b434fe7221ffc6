/*
 * Lets the user type a device code and opens DeviceChargingActivity with it, while managing a
 * flashlight helper across the screen's lifecycle. The views come from the ViewBinder, init
 * attaches the confirm button's listener, and the binder routes the back icon to onViewClicked.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.utils.FlashLightManager;

public class InputDevicesActivity extends BaseActivity implements View.OnClickListener{

    Button btnSure01;
    EditText editDevices;
    TextView tvTitle;

    FlashLightManager flashLightManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_devices);
        ButterKnife.bind(this);



        init();
    }

    private void init() {
        btnSure01.setOnClickListener(this);
        tvTitle.setText("输入编码");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new FlashLightManager is built and initialised on every resume; onPause turns the
        // light off only when the shared isOpenFlash flag is set.
        flashLightManager= new FlashLightManager(this);
        flashLightManager.init();

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sure01:
                // Accepts only text of exactly 6 or 8 characters, counted without trimming, e.g.
                // 12345 or 1234567 shows the prompt toast; a valid code is passed as DeviceNumber
                // and this screen finishes.
                if (editDevices.getText().toString().length() == 6 || editDevices.getText().toString().length() == 8){
                    Intent intent = new Intent();
                    intent.setClass(InputDevicesActivity.this,DeviceChargingActivity.class);
                    intent.putExtra("DeviceNumber", editDevices.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this,"请输入设备编号",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (FlashLightManager.isOpenFlash) {
            flashLightManager.turnOff();
        }
    }

    public void onViewClicked() {
        finish();
    }
}
