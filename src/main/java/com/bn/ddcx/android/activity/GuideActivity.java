/*
 * Runs a four-page introduction carousel whose start button records that the guide has been seen
 * and moves to Main2Activity. initView hands page indices to the pager library, and each index
 * picks the image and two captions for its page from three parallel arrays. The library drives the
 * indicator and the start button through PageBean.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    /**
     * RESStr1, RESStr2 and RES are indexed by the same page number, so all three must keep the
     * same length and order.
     */
    private static final String RESStr1[] = {"地图定位", "端口检测", "远程续充", "个人钱包"};
    private static final String RESStr2[] = {"最快就近充电", "轻松找到空位", "躺在家里也能", "让钱花的明白"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    private static final int RES[] = {R.drawable.guide_one,R.drawable.guide_two,R.drawable.guide_three,R.drawable.guide_four};

    public void initView() {
        GlideViewPager splash_viewpager =  findViewById(R.id.splase_viewpager);
        TransIndicator tc =  findViewById(R.id.splase_bottom_layout);
        Button splash_start_btn =  findViewById(R.id.splase_start_btn);



        // The pager receives the indices 0 to 3 rather than the drawables, e.g. page index 2 shows
        // guide_three with 远程续充 and 躺在家里也能.
        List list = new ArrayList();
        for (int i =0;i<RES.length;i++){
            list.add(i);
        }
        PageBean pageBean = new PageBean.Builder<Integer>()
                .setDataObjects(list)
                .setIndicator(tc)
                .setOpenView(splash_start_btn)
                .builder();

        splash_viewpager.setPageListener(pageBean, R.layout.guide_layout_single, new PageHelperListener<Integer>() {
            @Override
            public void getItemView(View itemview, Integer itemBean) {
                ImageView imageView =  itemview.findViewById(R.id.img_center);
                int res = itemBean.intValue();
                imageView.setImageResource(RES[res]);
                TextView top_text =itemview.findViewById(R.id.tv_top);
                TextView bottom_text =  itemview.findViewById(R.id.tv_bottom);
                top_text.setText(RESStr1[res]);
                bottom_text.setText(RESStr2[res]);

            }
        });


        splash_start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivity.this,Main2Activity.class);
                // Stores isfirst as true before leaving; finish removes the guide, so back from
                // Main2Activity does not return to it.
                App.sp.edit().putBoolean("isfirst", true).commit();
                startActivity(intent);
                finish();
            }
        });
    }
}
