// Stand-in for BRVAH's BaseViewHolder: finds a row's child views and registers child clicks for its adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view id missing from the row throws here; BRVAH skips it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final BaseQuickAdapter adapter;

    public BaseViewHolder(View view, BaseQuickAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter.onItemChildClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition());
        });
        return this;
    }
}
