/*
 * Shows a charging fee check screen whose views are filled in by the ButterKnife binder and whose
 * back and start-charge buttons lead away from it. onCreateView inflates the layout and binds the
 * fields to it, and onDestroyView unbinds them, so the fields point at live views only between
 * those two calls. Clicks arrive through onViewClicked, which the binder wires to both buttons.
 */
package com.bn.ddcx.android.fragment.charging;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargingCarDetailActivity;

public class ChargingCheckFeeFragment extends Fragment {
    /*************返回******************************/
    ImageView back;
    /*************标题******************************/
    TextView tvChargingFeeCheckTitle;

    /*************刷新*******************************/
    TextView tvFeeCheckChargeRefresh;

    /*************设备号*******************************/
    TextView tvFeeCheckChargeDeviceNumber;

    /*************充电度数*******************************/
    TextView tvFeeCheckChargeElectric;

    /*************服务费*******************************/
    TextView tvFeeCheckChargeServerFee;

    /*************停车费*******************************/
    TextView tvFeeCheckChargeParkFee;

    /*************充电费*******************************/
    TextView tvFeeCheckChargeFee;
    /*************开始充电按钮***************************/
    Button btnStartCharge;

    /*************全局对象声明***************************/
    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in parentView and returned, so the view the binder reads from
        // becomes the fragment's view.
        parentView = inflater.inflate(R.layout.activity_fee_check,  null);
        ButterKnife.bind(this,parentView);
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the bound fields, so they no longer
        // reference views of a discarded hierarchy.
        ButterKnife.unbind(this);
    }

    /**
     * Called by the binder's listeners with the clicked view; an id that matches neither case does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back finishes the whole host activity rather than popping only this fragment.
                getActivity().finish();
                break;
            case R.id.btn_start_charge:
                startActivity(new Intent(getActivity(), ChargingCarDetailActivity.class));
                break;
        }
    }
}
