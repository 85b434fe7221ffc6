/*
 * Lets the user pick at most one coupon usable at a site and hands that choice back to the calling
 * fragment. The site id, an amount and any previously chosen coupon arrive as extras. The fetched
 * list then marks the previously chosen coupon as selected. Selection state is held in isCheck,
 * keyed by list position, together with dataBean and currentMoney. Confirming returns result 300
 * when nothing is selected, or 200 with the chosen coupon.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.MyDiscountsBean;
import com.bn.ddcx.android.activity.rewriteadapter.PayDiscountListAdapter;
import com.bn.ddcx.android.utils.NumberUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的优惠券
 */

public class MyDiscountsActivity extends AppCompatActivity implements PayDiscountListAdapter.OnItemClickListener {

    private static final String TAG = "MyDiscountsActivity";
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDiscountNumber;
    RecyclerView recyclerView;
    TextView tvDiscountMoney;
    TextView tvSure;
    private String canUseDiscounts = "https://api.chargeapp.example/api-business/user/app/queryMyCouponsBySiteId";//查询所有可用优惠券
    private String siteId;
    private double chooseMoney;
    /**
     * Coupon passed in by the caller, or null. It is used only to preselect a row after loading.
     */
    private MyDiscountsBean.DataBean chooseDataBean;
    private List<MyDiscountsBean.DataBean> dataList = new ArrayList<>();
    private PayDiscountListAdapter payDiscountListAdapter;
    /**
     * Maps list position to selected. The same map instance is handed to the adapter. After each
     * rebuild it holds one entry per item, and at most one is true.
     */
    HashMap<Integer, Boolean> isCheck = new HashMap<>();//判断选中
    /**
     * Row of the preselected coupon, used for scrolling; -1 means no row matched.
     */
    private int startPosition = -1;
    private MyDiscountsBean.DataBean dataBean;
    /**
     * Money of the selected coupon; 0 means nothing is selected and leads to the 300 result.
     */
    private int currentMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discounts);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because initData hands chooseMoney and siteId, both read there,
        // to the adapter and the request.
        initData();
    }

    /**
     * The result goes to the fragment's onActivityResult with request code 100; the activity
     * serves only as the intent's context. A null dataBean means no preselection.
     */
    public static void startActivity(Activity activity, Fragment fragment, String siteId, double money, MyDiscountsBean.DataBean dataBean) {
        Intent intent = new Intent(activity, MyDiscountsActivity.class);
        intent.putExtra("siteId", siteId);
        intent.putExtra("chooseMoney", money);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        intent.putExtras(bundle);
        Log.e(TAG, "startActivity: " + money);
        fragment.startActivityForResult(intent, 100);
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        siteId = intent.getStringExtra("siteId");
        chooseMoney = intent.getDoubleExtra("chooseMoney", 0.0);
        chooseDataBean = (MyDiscountsBean.DataBean) extras.getSerializable("dataBean");

        tvTitle.setText("我的优惠卷");
        // The back icon finishes without setting a result, so the caller receives RESULT_CANCELED
        // rather than 200 or 300.
        ivBack.setOnClickListener(it -> {
            finish();
        });

        // The result depends on currentMoney alone, so a selected coupon whose money is 0 also
        // yields 300.
        tvSure.setOnClickListener(it -> {
            if (currentMoney == 0) {
                setResult(300);
            } else {
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", dataBean);
                intent1.putExtras(bundle);
                setResult(200, intent1);
            }
            finish();
        });
    }

    private void initData() {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // dataList and isCheck are passed by reference, so later in-place changes reach the
        // adapter on notifyDataSetChanged.
        payDiscountListAdapter = new PayDiscountListAdapter(dataList, this, isCheck, chooseMoney);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(payDiscountListAdapter);


        payDiscountListAdapter.setOnItemClickListener(this);

        //获取优惠券
        getMyDiscount(siteId);

    }

    //初始化map集合
    private void initHashMap() {
        isCheck.clear();
        for (int i = 0; i < dataList.size(); i++) {
            isCheck.put(i, false);
        }
    }

    //初始化map集合开始下标
    private void initHashMapStart() {
        isCheck.clear();

        for (int i = 0; i < dataList.size(); i++) {

            MyDiscountsBean.DataBean dataBean = dataList.get(i);
            if (chooseDataBean == null) {
                isCheck.put(i, false);
                continue;
            }

            // A row matches only when both couponId and userCouponId are equal. For example, a
            // match at row 3 sets the amount text, currentMoney and startPosition to 3, and the
            // list later scrolls there.
            if (dataBean.getCouponId() == chooseDataBean.getCouponId() && dataBean.getUserCouponId() == chooseDataBean.getUserCouponId()) {
                isCheck.put(i, true);
                String money = NumberUtil.yuanNumber(chooseDataBean.getMoney());
                tvDiscountMoney.setText(money);


                currentMoney = chooseDataBean.getMoney();
                // Stores the incoming object rather than the list element, so confirming without
                // changes returns what the caller passed.
                this.dataBean = chooseDataBean;
                startPosition = i;
            } else {
                isCheck.put(i, false);
            }
        }
    }

    /**
     * 获取所有可用优惠卷
     */
    private void getMyDiscount(String siteId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("siteId", siteId);
        OkHttpUtils.get().url(canUseDiscounts).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "getMyDiscount onError: ", e);
                ToastUtils.show("获取优惠券失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                MyDiscountsBean myDiscountsBean = new Gson().fromJson(response, MyDiscountsBean.class);
                if (myDiscountsBean.isSuccess()) {
                    List<MyDiscountsBean.DataBean> data = myDiscountsBean.getData();
                    dataList.clear();
                    dataList.addAll(data);
                    // isCheck is rebuilt before the adapter is notified, so its entries line up
                    // with the new positions.
                    initHashMapStart();
                    payDiscountListAdapter.notifyDataSetChanged();
                    tvDiscountNumber.setText("可使用优惠券（" + data.size() + ")");
                    if (startPosition != -1) {
                        recyclerView.scrollToPosition(startPosition);
                    }
                } else {
                    ToastUtils.show(myDiscountsBean.getErrormsg());
                }
            }
        });
    }


    /**
     * 优惠券点击
     */
    @Override
    public void OnItemDiscountClick(MyDiscountsBean.DataBean dataBean, int position) {
        Boolean aBoolean = isCheck.get(position);

        // The old state is read first, then every row is cleared, which keeps a single selection.
        // For example, with row 1 selected, tapping row 2 reads false, clears row 1 and selects
        // row 2. Tapping row 2 again reads true, leaves all rows false and zeroes currentMoney.
        initHashMap();

        if (aBoolean) {
            isCheck.put(position, false);
            this.dataBean = null;
            tvDiscountMoney.setText("0.0");
            currentMoney = 0;
        } else {
            isCheck.put(position, true);
            this.dataBean = dataBean;
            String money = NumberUtil.yuanNumber(dataBean.getMoney());
            tvDiscountMoney.setText(money);

            currentMoney = dataBean.getMoney();
        }
        payDiscountListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Behaves like the back icon: the activity finishes without a result being set.
        finish();
    }
}
