/*
 * Shows charge records in three tabs backed by fragments in a ViewPager. onCreate binds the views,
 * then initView sets the title and back action. initData then fills two parallel lists, fragments
 * and titles, and gives the pager an adapter that reads both by position. The tab bar takes its
 * labels from that adapter's getPageTitle.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.fragment.OneFragment;
import com.bn.ddcx.android.fragment.ThreeFragment;
import com.bn.ddcx.android.fragment.TwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电记录
 */
public class RechargeRecordsActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;
    TabLayout toolbarTab;
    ViewPager viewPager;
    /**
     * Index i of fragments goes with index i of titles, so both lists must keep the same size.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_records);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RechargeRecordsActivity.class));
    }

    public void initView() {
        tvTitle.setText("充电记录");
        ivBack.setOnClickListener(view -> finish());

    }

    public void initData() {
        // initData appends instead of replacing, so running it twice would give six pages.
        fragments.add(OneFragment.newInstance());
        fragments.add(TwoFragment.newInstance());
        fragments.add(ThreeFragment.newInstance());
        titles.add("充电中");
        titles.add("已结束");
        titles.add("待结算");
        // The adapter returns the fragment instances built above instead of creating a new one on
        // each getItem call.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only delegates to FragmentStatePagerAdapter, which removes the page's fragment
                // and keeps its saved state.
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // Called after setAdapter so the tabs are built from the adapter's three titles.
        toolbarTab.setupWithViewPager(viewPager);
    }
}
