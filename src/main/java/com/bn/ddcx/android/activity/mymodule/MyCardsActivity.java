/*
 * Shows the user's card package in five groups: online, member, point, charge-plan and discount
 * cards. Each group is a RecyclerView whose adapter holds one of the dataList* lists, which the
 * code refills in place. getMyCards fetches every group in one request and hands the result to a
 * refresh method per group. Those methods keep the full list and show only the first item, with a
 * toggle when there are two or more. Clicks on the toggles flip an isExpand flag, and the matching
 * handle method swaps between the full list and the first-item slice. Row callbacks from the
 * adapters open use-scope screens or dialogs. Binding or unbinding a card posts a request and, on
 * success, reloads everything through getMyCards.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.CardListBean;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.carrewrite.SuggestBuyActivity;
import com.bn.ddcx.android.activity.rewriteadapter.DiscountListAdapter;
import com.bn.ddcx.android.activity.rewriteadapter.MembersCardsListAdapter;
import com.bn.ddcx.android.activity.rewriteadapter.OnlineCardsListAdapter;
import com.bn.ddcx.android.activity.rewriteadapter.PlanCardsListAdapter;
import com.bn.ddcx.android.activity.rewriteadapter.PointCardsListAdapter;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the item-click listener for all five adapters. Each adapter reports the row's bean and
 * the id of the child view that was tapped.
 */
public class MyCardsActivity extends AppCompatActivity implements OnlineCardsListAdapter.OnItemClickListener, MembersCardsListAdapter.OnItemClickListener, PointCardsListAdapter.OnItemClickListener,
        PlanCardsListAdapter.OnItemClickListener, DiscountListAdapter.OnItemClickListener {

    private static final String TAG = "MyCardsActivity";
    ImageView ivBack;
    LinearLayout llEmpty;
    LinearLayout llEmptyPoint;
    LinearLayout llEmptyDiscount;
    RecyclerView recyclerViewOnline;
    RecyclerView recyclerViewMembers;
    RecyclerView recyclerViewPoint;
    RecyclerView recyclerViewPlan;
    RecyclerView recyclerViewDiscount;
    TextView tvHandleOnline;
    TextView tvHandleMember;
    TextView tvHandlePoint;
    TextView tvHandlePlan;
    TextView tvHandleDiscount;
    LinearLayout llEmptyPlan;
    TextView tvSuggestBuy;
    /**
     * Each adapter is built with its dataList* list and keeps that instance. The code therefore
     * only clears and refills these lists and then notifies the adapter; assigning a new list to
     * the field would leave the adapter showing the old one.
     */
    List<CardListBean.DataBean.OnlineCardListBean> dataListOnline = new ArrayList<>();
    List<CardListBean.DataBean.MemberCardListBean> dataListMembers = new ArrayList<>();
    List<CardListBean.DataBean.PointCardListBean> dataListPoint = new ArrayList<>();
    List<CardListBean.DataBean.ChargePlanListBean> dataListPlan = new ArrayList<>();
    List<CardListBean.DataBean.DiscountListBean> dataListDiscount = new ArrayList<>();
    private OnlineCardsListAdapter onlineCardsListAdapter;
    private MembersCardsListAdapter membersCardsListAdapter;
    private PointCardsListAdapter pointCardsListAdapter;
    private PlanCardsListAdapter planCardsListAdapter;
    private DiscountListAdapter discountListAdapter;
    /**
     * True while a group shows its full list. Every refresh resets its flag to false, so the next
     * toggle click always expands.
     */
    private boolean isExpandOnline = false;
    private boolean isExpandMember = false;
    private boolean isExpandPoint = false;
    private boolean isExpandPlan = false;
    private boolean isExpandDiscount = false;
    /**
     * Full lists from the most recent successful response. handle* reads them when expanding, so
     * they must be set by a refresh before a toggle can be used.
     */
    private List<CardListBean.DataBean.OnlineCardListBean> onlineCardList;
    private List<CardListBean.DataBean.MemberCardListBean> memberCardList;
    private List<CardListBean.DataBean.PointCardListBean> pointCardList;
    private List<CardListBean.DataBean.ChargePlanListBean> planCardList;
    private List<CardListBean.DataBean.DiscountListBean> discountList;
    /**
     * First-item slices created by subList(0, 1). They are only assigned when a group has two or
     * more items, which is also the only case where its toggle is visible. As subList views they
     * are backed by the full lists above.
     */
    private List<CardListBean.DataBean.MemberCardListBean> memberCardListBeansSub;
    private List<CardListBean.DataBean.OnlineCardListBean> onlineCardListBeansSub;
    private List<CardListBean.DataBean.PointCardListBean> pointCardListBeansSub;
    private List<CardListBean.DataBean.ChargePlanListBean> planCardListBeansSub;
    private List<CardListBean.DataBean.DiscountListBean> discountCardListBeansSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the ids can be found. bind must run
        // before initView and initData because both use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cards);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCardsActivity.class);
        context.startActivity(intent);
    }

    public void initView() {
        // Replaces the debouncing listener attached during binding. Both routes end in finish().
        ivBack.setOnClickListener(v -> finish());
    }

    public void initData() {
        // Adapters must exist before getMyCards, because its response calls notifyDataSetChanged
        // on them.
        initList();
        getMyCards();
    }

    public void initList() {
        // Nested scrolling is switched off for each list, so none of them scrolls on its own
        // inside an outer scrolling parent.
        recyclerViewOnline.setNestedScrollingEnabled(false);
        recyclerViewMembers.setNestedScrollingEnabled(false);
        recyclerViewPoint.setNestedScrollingEnabled(false);
        recyclerViewPlan.setNestedScrollingEnabled(false);
        recyclerViewDiscount.setNestedScrollingEnabled(false);
        // Each RecyclerView needs its own LayoutManager instance; one manager cannot be shared
        // between lists.
        LinearLayoutManager onLineLayoutManager = new LinearLayoutManager(this);
        onLineLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager membersLayoutManager = new LinearLayoutManager(this);
        membersLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager pointLayoutManager = new LinearLayoutManager(this);
        pointLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager planLayoutManager = new LinearLayoutManager(this);
        planLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager discountLayoutManager = new LinearLayoutManager(this);
        discountLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives dataListOnline by reference, which is what lets the later
        // clear/addAll calls change what it shows.
        onlineCardsListAdapter = new OnlineCardsListAdapter(dataListOnline, this);
        recyclerViewOnline.setLayoutManager(onLineLayoutManager);
        recyclerViewOnline.setAdapter(onlineCardsListAdapter);
        onlineCardsListAdapter.setOnItemClickListener(this);
        membersCardsListAdapter = new MembersCardsListAdapter(dataListMembers, this);
        recyclerViewMembers.setLayoutManager(membersLayoutManager);
        recyclerViewMembers.setAdapter(membersCardsListAdapter);
        membersCardsListAdapter.setOnItemClickListener(this);
        pointCardsListAdapter = new PointCardsListAdapter(dataListPoint, this);
        recyclerViewPoint.setLayoutManager(pointLayoutManager);
        recyclerViewPoint.setAdapter(pointCardsListAdapter);
        pointCardsListAdapter.setOnItemClickListener(this);
        planCardsListAdapter = new PlanCardsListAdapter(dataListPlan, this);
        recyclerViewPlan.setLayoutManager(planLayoutManager);
        recyclerViewPlan.setAdapter(planCardsListAdapter);
        planCardsListAdapter.setOnItemClickListener(this);
        discountListAdapter = new DiscountListAdapter(dataListDiscount, this);
        recyclerViewDiscount.setLayoutManager(discountLayoutManager);
        recyclerViewDiscount.setAdapter(discountListAdapter);
        discountListAdapter.setOnItemClickListener(this);
    }


    /**
     * Handles clicks from all seven views wired up in the binder. It dispatches on the view id; an
     * unknown id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_handle_online:
                // The flag is flipped before the call, so the handler gets the new state. Starting
                // from a refresh, the first click passes true and expands; the second passes false
                // and collapses.
                isExpandOnline = !isExpandOnline;
                handleOnlineCards(isExpandOnline);
                break;
            case R.id.tv_handle_member:
                isExpandMember = !isExpandMember;
                handleMemberCards(isExpandMember);
                break;
            case R.id.tv_handle_point:
                isExpandPoint = !isExpandPoint;
                handlePointCards(isExpandPoint);
                break;
            case R.id.tv_handle_plan:
                isExpandPlan = !isExpandPlan;
                handlePlanCards(isExpandPlan);
                break;
            case R.id.tv_handle_discount:
                isExpandDiscount = !isExpandDiscount;
                handleDiscountCards(isExpandDiscount);
                break;
            case R.id.tv_suggest_buy:
                BuyChargePlanActivity.startActivity(this, 0);
                break;
            case R.id.tv_suggest_buy_discount:
                SuggestBuyActivity.startActivity(this, 0, 1, "0");
                break;
        }
    }

    /**
     * get my cards info
     */
    public void getMyCards() {
        // Asynchronous GET with no parameters. The callbacks below run when the request completes,
        // and only onResponse changes the lists.
        OkHttpUtils.get()
                .url("https://api.service.example/api-business/user/userCard/app/myCardPackage")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the error is logged and a toast is shown. All five
                        // groups keep whatever they displayed before.
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CardListBean cardListBean = JsonUtil.jsonToBean(response, CardListBean.class);
                        // One success flag gates all five groups. On failure the server's error
                        // message is toasted and no group changes.
                        if (cardListBean.isSuccess()) {
                            // Each refresh resets its own group's flag, label, visibility and data
                            // independently of the others.
                            refreshOnlineCards(cardListBean);
                            refreshMembersCards(cardListBean);
                            refreshPointCards(cardListBean);
                            refreshPlanCards(cardListBean);
                            refreshDiscountCards(cardListBean);
                        } else {
                            ToastUtils.show(cardListBean.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * show the online cards part, collapsed to the first card when there are more
     *
     * @param cardListBean
     */
    public void refreshOnlineCards(CardListBean cardListBean) {
        // Resets to collapsed, so a reload after an expansion does not leave the label out of step
        // with the data.
        isExpandOnline = false;
        tvHandleOnline.setText(getString(R.string.card_all));
        onlineCardList = cardListBean.getData().getOnlineCardList();
        // The group is chosen by size. With 0 items the empty placeholder replaces the list. With
        // 1 item it is shown with no toggle. With 3 items the toggle appears and dataListOnline
        // holds only the first one.
        if (onlineCardList.size() == 0) {
            /**---- no cards----*/
            tvHandleOnline.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            recyclerViewOnline.setVisibility(View.GONE);
        } else if (onlineCardList.size() == 1) {
            /**---- only one line----*/
            tvHandleOnline.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            recyclerViewOnline.setVisibility(View.VISIBLE);
            // Cleared before refilling, so cards from an earlier load do not pile up.
            dataListOnline.clear();
            dataListOnline.addAll(onlineCardList);
            onlineCardsListAdapter.notifyDataSetChanged();
        } else {
            /**---- one line and more show only one line----*/
            tvHandleOnline.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            recyclerViewOnline.setVisibility(View.VISIBLE);
            // subList(0, 1) returns a view of element 0 only. It is kept so handleOnlineCards can
            // return to this collapsed state later.
            onlineCardListBeansSub = onlineCardList.subList(0, 1);
            dataListOnline.clear();
            dataListOnline.addAll(onlineCardListBeansSub);
            onlineCardsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same three-way split as the online group, but with no placeholder and no visibility change
     * on its RecyclerView. When the list is empty only the toggle is hidden, and dataListMembers
     * keeps its current contents.
     */
    public void refreshMembersCards(CardListBean cardListBean) {
        isExpandMember = false;
        tvHandleMember.setText(getString(R.string.card_all));
        memberCardList = cardListBean.getData().getMemberCardList();
        if (memberCardList.size() == 0) {
            /**---- no cards----*/
            tvHandleMember.setVisibility(View.GONE);
        } else if (memberCardList.size() == 1) {
            /**---- only one line----*/
            tvHandleMember.setVisibility(View.GONE);
            dataListMembers.clear();
            dataListMembers.addAll(memberCardList);
            membersCardsListAdapter.notifyDataSetChanged();
        } else {
            /**---- one line and more show only one line----*/
            tvHandleMember.setVisibility(View.VISIBLE);
            memberCardListBeansSub = memberCardList.subList(0, 1);
            dataListMembers.clear();
            dataListMembers.addAll(memberCardListBeansSub);
            membersCardsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as refreshOnlineCards, with the point list read from getUserPointPackageList
     * and llEmptyPoint as the placeholder.
     */
    public void refreshPointCards(CardListBean cardListBean) {
        isExpandPoint = false;
        tvHandlePoint.setText(getString(R.string.card_all));
        pointCardList = cardListBean.getData().getUserPointPackageList();
        if (pointCardList.size() == 0) {
            /**---- no cards----*/
            tvHandlePoint.setVisibility(View.GONE);
            llEmptyPoint.setVisibility(View.VISIBLE);
            recyclerViewPoint.setVisibility(View.GONE);
        } else if (pointCardList.size() == 1) {
            /**---- only one line----*/
            tvHandlePoint.setVisibility(View.GONE);
            llEmptyPoint.setVisibility(View.GONE);
            recyclerViewPoint.setVisibility(View.VISIBLE);
            dataListPoint.clear();
            dataListPoint.addAll(pointCardList);
            pointCardsListAdapter.notifyDataSetChanged();
        } else {
            /**---- one line and more show only one line----*/
            tvHandlePoint.setVisibility(View.VISIBLE);
            llEmptyPoint.setVisibility(View.GONE);
            recyclerViewPoint.setVisibility(View.VISIBLE);
            pointCardListBeansSub = pointCardList.subList(0, 1);
            dataListPoint.clear();
            dataListPoint.addAll(pointCardListBeansSub);
            pointCardsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern, with the charge-plan list read from getUserDiscountMealDTOList and llEmptyPlan
     * as the placeholder.
     */
    public void refreshPlanCards(CardListBean cardListBean) {
        isExpandPlan = false;
        tvHandlePlan.setText(getString(R.string.card_all));
        planCardList = cardListBean.getData().getUserDiscountMealDTOList();
        if (planCardList.size() == 0) {
            /**---- no cards----*/
            tvHandlePlan.setVisibility(View.GONE);
            llEmptyPlan.setVisibility(View.VISIBLE);
            recyclerViewPlan.setVisibility(View.GONE);
        } else if (planCardList.size() == 1) {
            /**---- only one line----*/
            tvHandlePlan.setVisibility(View.GONE);
            llEmptyPlan.setVisibility(View.GONE);
            recyclerViewPlan.setVisibility(View.VISIBLE);
            dataListPlan.clear();
            dataListPlan.addAll(planCardList);
            planCardsListAdapter.notifyDataSetChanged();
        } else {
            /**---- one line and more show only one line----*/
            tvHandlePlan.setVisibility(View.VISIBLE);
            llEmptyPlan.setVisibility(View.GONE);
            recyclerViewPlan.setVisibility(View.VISIBLE);
            planCardListBeansSub = planCardList.subList(0, 1);
            dataListPlan.clear();
            dataListPlan.addAll(planCardListBeansSub);
            planCardsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern, with the discount list read from getUserCouponReceiveDTOS and llEmptyDiscount
     * as the placeholder.
     */
    public void refreshDiscountCards(CardListBean cardListBean) {
        isExpandDiscount = false;
        tvHandleDiscount.setText(getString(R.string.card_all));
        discountList = cardListBean.getData().getUserCouponReceiveDTOS();
        if (discountList.size() == 0) {
            /**---- no cards----*/
            tvHandleDiscount.setVisibility(View.GONE);
            llEmptyDiscount.setVisibility(View.VISIBLE);
            recyclerViewDiscount.setVisibility(View.GONE);
        } else if (discountList.size() == 1) {
            /**---- only one line----*/
            tvHandleDiscount.setVisibility(View.GONE);
            llEmptyDiscount.setVisibility(View.GONE);
            recyclerViewDiscount.setVisibility(View.VISIBLE);
            dataListDiscount.clear();
            dataListDiscount.addAll(discountList);
            discountListAdapter.notifyDataSetChanged();
        } else {
            /**---- one line and more show only one line----*/
            tvHandleDiscount.setVisibility(View.VISIBLE);
            llEmptyDiscount.setVisibility(View.GONE);
            recyclerViewDiscount.setVisibility(View.VISIBLE);
            discountCardListBeansSub = discountList.subList(0, 1);
            dataListDiscount.clear();
            dataListDiscount.addAll(discountCardListBeansSub);
            discountListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * show all online cards list  or just only one
     *
     * @param isExpandOnline
     */
    public void handleOnlineCards(boolean isExpandOnline) {
        // Expanding copies the whole onlineCardList and switches the label to card_part.
        // Collapsing copies back the one-item slice and shows card_all. This relies on
        // refreshOnlineCards having set both lists, which happens whenever the toggle is visible.
        if (isExpandOnline) {
            dataListOnline.clear();
            dataListOnline.addAll(onlineCardList);
            onlineCardsListAdapter.notifyDataSetChanged();
            tvHandleOnline.setText(getString(R.string.card_part));
        } else {
            dataListOnline.clear();
            dataListOnline.addAll(onlineCardListBeansSub);
            onlineCardsListAdapter.notifyDataSetChanged();
            tvHandleOnline.setText(getString(R.string.card_all));
        }
        // setFlags replaces every paint flag with the underline flag, which also clears
        // anti-aliasing. That is why setAntiAlias(true) has to follow it.
        tvHandleOnline.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHandleOnline.getPaint().setAntiAlias(true);
    }

    /**
     * Member version of handleOnlineCards: it switches dataListMembers between memberCardList and
     * its first-item slice.
     */
    public void handleMemberCards(boolean isExpandMember) {
        if (isExpandMember) {
            dataListMembers.clear();
            dataListMembers.addAll(memberCardList);
            membersCardsListAdapter.notifyDataSetChanged();
            tvHandleMember.setText(getString(R.string.card_part));
        } else {
            dataListMembers.clear();
            dataListMembers.addAll(memberCardListBeansSub);
            membersCardsListAdapter.notifyDataSetChanged();
            tvHandleMember.setText(getString(R.string.card_all));
        }
        tvHandleMember.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHandleMember.getPaint().setAntiAlias(true);
    }

    /**
     * Point version of the same toggle, using pointCardList and pointCardListBeansSub.
     */
    public void handlePointCards(boolean isExpandPoint) {
        if (isExpandPoint) {
            dataListPoint.clear();
            dataListPoint.addAll(pointCardList);
            pointCardsListAdapter.notifyDataSetChanged();
            tvHandlePoint.setText(getString(R.string.card_part));
        } else {
            dataListPoint.clear();
            dataListPoint.addAll(pointCardListBeansSub);
            pointCardsListAdapter.notifyDataSetChanged();
            tvHandlePoint.setText(getString(R.string.card_all));
        }
        tvHandlePoint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHandlePoint.getPaint().setAntiAlias(true);
    }

    /**
     * Plan version of the same toggle, using planCardList and planCardListBeansSub.
     */
    public void handlePlanCards(boolean isExpandPlan) {
        if (isExpandPlan) {
            dataListPlan.clear();
            dataListPlan.addAll(planCardList);
            planCardsListAdapter.notifyDataSetChanged();
            tvHandlePlan.setText(getString(R.string.card_part));
        } else {
            dataListPlan.clear();
            dataListPlan.addAll(planCardListBeansSub);
            planCardsListAdapter.notifyDataSetChanged();
            tvHandlePlan.setText(getString(R.string.card_all));
        }
        tvHandlePlan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHandlePlan.getPaint().setAntiAlias(true);
    }

    /**
     * Discount version of the same toggle. It also logs how many items are shown after expanding.
     */
    public void handleDiscountCards(boolean isExpandDiscount) {
        if (isExpandDiscount) {
            dataListDiscount.clear();
            dataListDiscount.addAll(discountList);
            discountListAdapter.notifyDataSetChanged();
            tvHandleDiscount.setText(getString(R.string.card_part));
            Log.e(TAG, "handleDiscountCards: " + dataListDiscount.size());
        } else {
            dataListDiscount.clear();
            dataListDiscount.addAll(discountCardListBeansSub);
            discountListAdapter.notifyDataSetChanged();
            tvHandleDiscount.setText(getString(R.string.card_all));
        }
        tvHandleDiscount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHandleDiscount.getPaint().setAntiAlias(true);
    }


    /**
     * bind custom card
     */
    public void bindMyCards(String cardKey, String userCardId) {
        // Sends the typed card key together with the row's id as form parameters. On success it
        // refetches the whole package, so every group is collapsed again.
        HashMap<String, String> params = new HashMap<>();
        params.put("cardKey", cardKey);
        params.put("userCardId", userCardId);
        OkHttpUtils.post()
                .url("https://api.service.example/api-business/user/userCard/app/userBind ")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A failed response shows the server's error message and leaves the lists
                        // as they are.
                        BaseRequestDataBean bean = JsonUtil.jsonToBean(response, BaseRequestDataBean.class);
                        if (bean.isSuccess()) {
                            ToastUtils.show("绑定成功");
                            getMyCards();
                        } else {
                            ToastUtils.show(bean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Unbinds the given online card using its own cardKey and id. The id is turned into text
     * because the parameters are a String map.
     */
    public void unbindMyCards(CardListBean.DataBean.OnlineCardListBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardKey", bean.getCardKey());
        params.put("userCardId", String.valueOf(bean.getId()));
        OkHttpUtils.post()
                .url("https://api.service.example/api-business/user/userCard/app/userUnbind")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // This response is parsed with Gson directly, while bindMyCards uses
                        // JsonUtil; both check the same isSuccess flag.
                        BaseRequestDataBean bean = new Gson().fromJson(response, BaseRequestDataBean.class);
                        if (bean.isSuccess()) {
                            ToastUtils.show("解绑成功");
                            getMyCards();
                        } else {
                            ToastUtils.show(bean.getErrormsg());
                        }
                    }
                });
    }

    @Override
    public void OnItemOnlineClick(CardListBean.DataBean.OnlineCardListBean item, int key) {
        // key is the id of the child view tapped inside the row, so one callback serves every
        // button in the online-card item.
        switch (key) {
            case R.id.tv_bind_card_recharge:
                OnlineCardConfigBean onlineCardConfigBean = new OnlineCardConfigBean();
                // Type 1 and the card key tell BuyOrRechargeCardActivity what to open. Request
                // code 100 is the value that onActivityResult checks before reloading.
                onlineCardConfigBean.setType(1);
                onlineCardConfigBean.setCardKey(item.getCardKey());
                onlineCardConfigBean.setDataBean(item);
                BuyOrRechargeCardActivity.startActivityResult(this, onlineCardConfigBean, 100);
                break;
            case R.id.tv_unbind_get_method:
                showGetCardMethod(item);
                break;
            case R.id.tv_unbind_bind:
                showBindCard(item);
                break;
            case R.id.tv_bind_unbind:
                showUnbindCard(item);
                break;
            case R.id.tv_bind_use_scope:
            case R.id.tv_unbind_use_scope:
                // Both use-scope buttons open the same screen in mode 1, with the tenant id as
                // text and no site list.
                CardUseScopeActivity.startActivity(this, 1, String.valueOf(item.getTenantId()), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemMembersClick(CardListBean.DataBean.MemberCardListBean item, int key) {
        switch (key) {
            case R.id.tv_use_des:
                // Opens the description dialog with a fixed title and the card's description as
                // its body.
                showCardDes("使用说明", item.getDescription());
                break;
            case R.id.tv_use_scope:
                // Raw List, turned into a comma-separated id string through toString. For example
                // [12, 34] becomes "[12, 34]", then "12, 34" after dropping the brackets, then
                // "12,34" after removing spaces. An empty list opens nothing.
                List memberSite = item.getSiteIdList();
                if (memberSite.size() > 0) {
                    String s = memberSite.toString();
                    String substring = s.substring(1, s.length() - 1).replace(" ", "");
                    CardUseScopeActivity.startActivity(this, 2, null, substring);
                    Log.e(TAG, "OnItemMembersClick: " + memberSite.toString() + "=====" + substring);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemPointsClick(CardListBean.DataBean.PointCardListBean item, int key) {
        switch (key) {
            case R.id.tv_point_rule:
                // Reuses the description dialog, this time with the point scheme name as its body.
                showCardDes("规则说明", item.getPointSchemeName());
                break;
            case R.id.tv_use_scope:
                List pointSite = item.getSiteIdList();
                if (pointSite.size() > 0) {
                    String s = pointSite.toString();
                    String substring = s.substring(1, s.length() - 1).replace(" ", "");
                    CardUseScopeActivity.startActivity(this, 2, null, substring);
                    Log.e(TAG, "OnItemMembersClick: " + pointSite.toString() + "=====" + substring);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemPlansClick(CardListBean.DataBean.ChargePlanListBean item, int key) {
        // Ignores key, so a tap anywhere the adapter reports opens the scope screen. Site ids are
        // flattened the same way as for member cards, but with no empty check: an empty list gives
        // "[]", which becomes "".
        List<Integer> planSite = item.getSiteIds();
        String s = planSite.toString();
        String substring = s.substring(1, s.length() - 1).replace(" ", "");
        CardUseScopeActivity.startActivity(this, 2, null, substring);
    }

    @Override
    public void OnItemDiscountClick(CardListBean.DataBean.DiscountListBean item, int key) {
        // Same flattening and mode-2 launch as OnItemPlansClick, applied to the discount's site
        // ids.
        List<Integer> discountSite = item.getSiteIds();
        String s = discountSite.toString();
        String substring = s.substring(1, s.length() - 1).replace(" ", "");
        CardUseScopeActivity.startActivity(this, 2, null, substring);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 100, the recharge launch, and only when that screen
        // returned result code 1.
        if (requestCode == 100 && resultCode == 1) {
            getMyCards();
        }
    }

    /**
     * ---- unbind card ----
     */
    private void showUnbindCard(CardListBean.DataBean.OnlineCardListBean item) {
        // Confirmation dialog: cancel just closes it, while sure closes it first and then sends
        // the unbind request for this item.
        View view = View.inflate(this, R.layout.pop_unbind_card, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, view);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            unbindMyCards(item);
        });

    }

    /*
     * ---- how to get card ----
     */
    private void showGetCardMethod(CardListBean.DataBean.OnlineCardListBean item) {
        // Shows the tenant's mobile number underlined. Tapping the number calls it, and sure only
        // closes the dialog.
        View view = View.inflate(this, R.layout.pop_get_card, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        tvPhoneNumber.setText(item.getTenantMobile());
        // Anti-aliasing is set again after setFlags, because the underline-only flags turn it off.
        tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPhoneNumber.getPaint().setAntiAlias(true);
        tvPhoneNumber.setOnClickListener(v -> {
            callPhone(item.getTenantMobile());
        });
        MainAlertDialog mainDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainDialog.showDialog(true, view);
        tvSure.setOnClickListener(v -> dialog.dismiss());
    }

    /*
     * ---- bind card ----
     */
    private void showBindCard(CardListBean.DataBean.OnlineCardListBean item) {
        // Bind dialog. The text of etMoney is sent as the cardKey, together with the row's id.
        View view = View.inflate(this, R.layout.pop_card_bind, null);
        EditText etMoney = view.findViewById(R.id.et_money);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        MainAlertDialog mainDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainDialog.showDialog(true, view);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvSure.setOnClickListener(v -> {
            // TextUtils.isEmpty only rejects an empty string, so text made only of spaces is still
            // sent. Empty input keeps the dialog open and shows a toast.
            if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                dialog.dismiss();
                // The dialog closes first, and the request starts 500 ms later on a Handler for
                // the current thread's looper. The text is read again at that moment.
                new Handler().postDelayed(() -> bindMyCards(etMoney.getText().toString(), String.valueOf(item.getId())), 500);
            } else {
                ToastUtils.show("输入卡号不能为空");
            }
        });
    }

    /**
     * ---- show card description or rule description ----
     */
    private void showCardDes(String type, String string) {
        // Generic info dialog: type becomes the title, string becomes the body, and sure closes
        // it.
        View view = View.inflate(this, R.layout.pop_member_card_des, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvType = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(string);
        tvType.setText(type);
        MainAlertDialog mainDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainDialog.showDialog(true, view);
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission.
     */
    private void callPhone(String phone) {
        // If the permission is missing it is requested first. The call is placed only if the
        // callback finds the permission granted; otherwise nothing happens.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
            PermissionsUtil.requestSingle(Manifest.permission.CALL_PHONE, this, () -> {
                //申请权限成功后的回调
                if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            });
        } else {
            // Permission already granted, so the call starts immediately.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }
}
