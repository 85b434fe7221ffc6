/*
 * Fills and clears the view fields of a CollectionAdapter.MyViewHolder. bind runs from
 * ButterKnife.bind in the holder's constructor. For each of the six fields it finds the view by id
 * in the item view, casts it and assigns it. It throws an exception naming the field if the id is
 * absent or the view's class differs. unbind nulls the same six fields.
 */
package com.bn.ddcx.android.activity.rewriteadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;

public class CollectionAdapter$MyViewHolder$$ViewBinder<T extends CollectionAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvDeviceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'"), R.id.tv_device_name, "field 'tvDeviceName'");
        target.tvDeviceAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_device_address, "field 'tvDeviceAddress'"), R.id.tv_device_address, "field 'tvDeviceAddress'");
        target.tvBuyCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_card, "field 'tvBuyCard'"), R.id.tv_buy_card, "field 'tvBuyCard'");
        target.ivMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        target.tvRecharge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'"), R.id.tv_recharge, "field 'tvRecharge'");
        target.tvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    }

    /**
     * Once this runs, the holder's fields are null and must not be used until bind runs again.
     */
    public void unbind(T target) {
        target.tvDeviceName = null;
        target.tvDeviceAddress = null;
        target.tvBuyCard = null;
        target.ivMore = null;
        target.tvRecharge = null;
        target.tvDelete = null;
    }
}
