/*
 * Screen that moves a card's balance onto another card chosen from a list. onCreate reads the
 * source card key, the amount and a JSON list of candidate cards from the launching Intent, builds
 * the list adapter in initView, then fills the list in initData. Tapping a row makes it the single
 * selection, and the confirm button posts a transfer request whose result comes back through
 * onSuccess or onFailure under request code 1002. The selected position and the submitting flag
 * are the state shared between the click handlers and the network callbacks.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.MakeOverBalanceBean;
import com.bn.ddcx.android.bean.MakeOverBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineCardMakeOverActivity extends BaseActivity implements OnRequestListener {

    private static final String TAG = "OnlineCardMakeOverActiv";
    TextView tvTitle;
    RecyclerView recycleview;
    LinearLayout ll_no_card;
    /**
     * Backing list shared with the adapter; rows are appended in place, so the adapter must be
     * notified after every change.
     */
    private List<MakeOverBalanceBean.DataBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<MakeOverBalanceBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * -1 means no row is chosen; submitInfo refuses to send until a row tap sets this to an index
     * into dataList.
     */
    private int selectedIndex = -1;
    /**
     * Blocks a second transfer request while one is in flight; only the 1002 success or failure
     * callback clears it.
     */
    private boolean submitting = false;
    private String CardKey;
    private String money;
    public static final String CARD_KEY = "card_key";
    public static final String CARD_MONEY = "card_money";
    public static final String CARD_DATA = "card_data";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_card_make_over);
        // Binding must come before initView, which writes to tvTitle and recycleview. initView
        // must come before initData, which calls notifyDataSetChanged on the adapter that initView
        // creates.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        CardKey = intent.getStringExtra(CARD_KEY);
        money = intent.getStringExtra(CARD_MONEY);
        String data = intent.getStringExtra(CARD_DATA);
        initView();
        initData(data);
    }

    private void initView() {
        tvTitle.setText("余额转账");
        if (mAdapter == null) {
            mAdapter = new BaseQuickAdapter<MakeOverBalanceBean.DataBean, BaseViewHolder>(R.layout.item_onliine_card_show_no_pass, dataList) {
                @Override
                protected void convert(BaseViewHolder helper, MakeOverBalanceBean.DataBean item) {
                    // Registers the row container as a child click target, so taps reach the
                    // OnItemChildClickListener below together with the row's position.
                    helper.addOnClickListener(R.id.ll_buy_card);
                    TextView tv_card_number = helper.getView(R.id.tv_card_number_balance);
                    tv_card_number.setText("卡号： " + item.getCardKey());
                    TextView tv_card_name = helper.getView(R.id.tv_card_money_balance);
                    tv_card_name.setText(item.getMoney() + "");
                    TextView tv_location = helper.getView(R.id.tv_usable_location_balance);
                    tv_location.setText(item.getMerchantName()+"(适用站点)");
                    CheckBox cb = helper.getView(R.id.iv_right_check_card);
                    // The checkbox is set from the bean's selected flag on every bind, so a
                    // recycled row cannot keep a stale tick.
                    cb.setChecked(item.isSelected());
                }
            };
            recycleview.setLayoutManager(new LinearLayoutManager(this));
            recycleview.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedIndex(position);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps exactly one row selected: every flag is cleared, the tapped row is set, and a full
     * refresh redraws all checkboxes. For example, tapping position 2 after position 0 clears row
     * 0 and ticks row 2.
     */
    private void selectedIndex(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelected(false);
        }
        dataList.get(position).setSelected(true);
        selectedIndex = position;
        mAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_wait:
                finish();
                break;
            case R.id.tv_confirm:
                submitInfo();
                break;
        }
    }

    private void initData(String data) {
        // Empty data returns before the adapter refresh, leaving the list empty and the no-card
        // view as the layout defines it.
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            return;
        }
        MakeOverBalanceBean makeOverBalanceBean = JsonUtil.jsonToBean(data, MakeOverBalanceBean.class);
        if (makeOverBalanceBean!=null){
            // Only a successful response with at least one card hides the no-card placeholder.
            // Each card is added unselected, so no row starts ticked.
            if (makeOverBalanceBean.isSuccess()&&makeOverBalanceBean.getData().size()>0){
                for (int i = 0; i < makeOverBalanceBean.getData().size(); i++) {
                    makeOverBalanceBean.getData().get(i).setSelected(false);
                    dataList.add(makeOverBalanceBean.getData().get(i));
                }
                ll_no_card.setVisibility(View.GONE);
            }else{
                ll_no_card.setVisibility(View.VISIBLE);
            }
        }else{
            ll_no_card.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }
    private void submitInfo() {
        if (selectedIndex<0){
            Toast.makeText(this, "请选择站点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        VolleyUtils volleyUtils = new VolleyUtils();
        // The request carries the session token, the source card key, the selected row's card key
        // as destination, and the amount passed in by the launcher unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("CardKey",CardKey);
        map.put("CardKeyTo",dataList.get(selectedIndex).getCardKey());
        Log.i(TAG, "submitInfo: "+money);
        map.put("Money",money);
        volleyUtils.postRequestData(1002, "https://api.cardservice.example/linecard/TransferMoney", map, this);
    }
    @Override
    public void onSuccess(int requestCode, String data) {
        if (requestCode==1001){
            Log.i(TAG, "onSuccess: "+data);
        }
        if (requestCode==1002){
            // Reset before any early return, so a further confirm tap can resend after an empty or
            // failed response.
            submitting = false;
            Log.i(TAG, "onSuccess: "+data);
            if (TextUtils.isEmpty(data)) {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }
            MakeOverBean makeOverBean = JsonUtil.jsonToBean(data, MakeOverBean.class);
            // A successful result closes the screen, a parsed failure shows the server's error
            // message, and an unparsable body falls back to the generic network-error toast.
            if (makeOverBean!=null&&makeOverBean.isSuccess()){
                Toast.makeText(this, "转账成功", Toast.LENGTH_SHORT).show();
                finish();
            }else if (makeOverBean!=null) {
                Toast.makeText(this,  makeOverBean.getErrormsg().toString() , Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String data) {
        if (requestCode==1002){
            // On failure the flag is only reset: no message is shown, and the selection is kept
            // for a retry.
            submitting = false;
        }
    }
}
