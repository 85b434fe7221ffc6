/*
 * Shows each string of the given list in the platform simple_list_item_1 row layout, adding
 * nothing to ArrayAdapter.
 */
package com.bn.ddcx.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 搜索联想词列表，直接显示传入的列表（列表变化后 notifyDataSetChanged）
 */
public class VagueAdapter extends ArrayAdapter<String> {

    public VagueAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
