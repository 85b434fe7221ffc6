// Stand-in for citypicker's CityPickerView: no region data set ships here, so the dialog offers a province,
// city and district field, opened on the configured place; confirm reports the three names, cancel reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /**
     * Only keeps the context here; the library's init also preloads its bundled region data for
     * the wheels.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final EditText p = field(box, config.province), c = field(box, config.city), d = field(box, config.district);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(config.title).setView(box)
                .setPositiveButton(config.confirmText, (di, w) -> {
                    if (listener != null) listener.onSelected(new ProvinceBean(p.getText().toString()),
                            new CityBean(c.getText().toString()), new DistrictBean(d.getText().toString()));
                })
                .setNegativeButton("取消", (di, w) -> di.cancel())
                .setOnCancelListener(di -> {
                    if (listener != null) listener.onCancel();
                }).show();
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (config.confirmTextColor != null) ok.setTextColor(Color.parseColor(config.confirmTextColor));
        if (config.confirmTextSize > 0) ok.setTextSize(config.confirmTextSize);
        if (config.cancelTextColor != null)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(config.cancelTextColor));
    }

    private EditText field(LinearLayout box, String text) {
        EditText e = new EditText(context);
        e.setText(text);
        box.addView(e);
        return e;
    }
}
