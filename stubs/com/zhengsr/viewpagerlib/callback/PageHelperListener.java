// Stand-in for viewpagerlib's PageHelperListener: fills each page's inflated view from its data.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void getItemView(View itemView, T itemBean);
}
