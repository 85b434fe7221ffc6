// Stand-in for viewpagerlib's GlideViewPager: a ViewPager with one page per data item, inflated from the
// caller's layout and filled by its PageHelperListener; moves the indicator and shows the open view on the last page.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

/**
 * The page count is read once, when the listener is set, and the current page's state is applied
 * at once; destroyed pages are removed from the container.
 */
public class GlideViewPager extends ViewPager {
    public GlideViewPager(Context context) {
        super(context);
    }

    public GlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setPageListener(final PageBean bean, final int layoutId, final PageHelperListener<T> listener) {
        final int count = bean.datas.size();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(v, (T) bean.datas.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        if (bean.indicator != null) bean.indicator.setCount(count);
        SimpleOnPageChangeListener pages = new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (bean.indicator != null) bean.indicator.select(position);
                if (bean.openView != null) bean.openView.setVisibility(position == count - 1 ? VISIBLE : GONE);
            }
        };
        addOnPageChangeListener(pages);
        pages.onPageSelected(getCurrentItem());
    }
}
