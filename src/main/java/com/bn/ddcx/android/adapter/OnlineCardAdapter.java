/*
 * A RecyclerView adapter that registers a layout for each item view type and, in convert, sends
 * each row to a binder that fills its texts and wires its buttons to one shared
 * OnlineCardItemClick listener. Types 2, 8 and 9 share one card layout but read their data from
 * three different getters of the item: getCardBean, getBuyCradHisBean and getOnlineCardBean. Each
 * of these binders then shows or hides the action buttons according to the card's activation time
 * and state. The click handlers read the listener field only when clicked, so the listener may be
 * registered after rows are bound. For report-loss and activate, the handlers also pass the row's
 * bind-time position to static setters on OnlineCardActivity.
 */
package com.bn.ddcx.android.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.OnlineCardActivity;
import com.bn.ddcx.android.bean.NearByPointBean;
import com.bn.ddcx.android.bean.OnlineCardMultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The item type that a BaseMultiItemQuickAdapter gets from each OnlineCardMultipleItem selects
 * both the layout registered in the constructor and the branch taken in convert.
 */
public class OnlineCardAdapter extends BaseMultiItemQuickAdapter<OnlineCardMultipleItem, BaseViewHolder> {

    /**
     * Log tag for the Log.i lines in the card binders, which record which visibility branch ran.
     */
    private static final String TAG = "OnlineCardAdapter";
    /**
     * The single callback target for every button in every row; it stays null until
     * registerItemClick is called.
     */
    private OnlineCardItemClick listener;

    /**
     * 绑定已有卡
     */
    public static final int BUNDLE_CARD = 5;
    /**
     * 去买卡
     */
    public static final int BUY_CARD_CENTER = 6;
    /**
     * 附近暂无充电站点
     */
    public static final int NO_CHARGEPOINT = 7;

    /**
     * Registers a layout for each type code. Types 2, 8 and 9 all inflate item_onliine_card_show,
     * so they share view ids and differ only in which bean is read and which visibility rules
     * apply.
     */
    public OnlineCardAdapter(List<OnlineCardMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_onliine_card_buy);
        addItemType(3, R.layout.item_onliine_card_center_show);
        addItemType(2, R.layout.item_onliine_card_show);
        addItemType(4, R.layout.item_onliine_card_site);
        addItemType(BUNDLE_CARD, R.layout.item_onliine_bundle_card);
        addItemType(BUY_CARD_CENTER, R.layout.item_onliine_card_buy_some);
        addItemType(NO_CHARGEPOINT, R.layout.item_onliine_card_no_point);
        // Type 8 is the purchase-record row and type 9 the online-card row. Both reuse the type-2
        // layout.
        addItemType(8, R.layout.item_onliine_card_show);
        addItemType(9, R.layout.item_onliine_card_show);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OnlineCardMultipleItem item) {
        // Types 1 and 7 have layouts but no case here, so they fall to default and show their
        // inflated layout unchanged. Type 6 reaches setBuyCardCenter, which binds nothing.
        switch (helper.getItemViewType()) {
            case 3:
                setCenterShow(helper, item);
                break;
            case BUY_CARD_CENTER:
                setBuyCardCenter(helper, item);
                break;
            case 2:
                // The adapter position is read once at bind time and captured by the report-loss
                // and activate click closures, so those clicks report the position the row had
                // when it was last bound.
                int realPosition = helper.getAdapterPosition();
                setOnlineCard(helper, item, realPosition);
                break;
            case 4:
                setSiteItem(helper, item);
                break;
            case BUNDLE_CARD:
                setBundleIte(helper, item);
                break;
            // 买卡记录
            case 8:
                realPosition = helper.getAdapterPosition();

                setBuyCard(helper, item, realPosition);
                break;
            // 在线卡
            case 9:
                realPosition = helper.getAdapterPosition();

                setOnLineCardOnLine(helper, item, realPosition);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the adapter's own backing list in place; no change notification is sent here.
     */
    public void removeAllItems() {
        getData().clear();
    }


    /**
     * Delegates to the library's setNewData, which swaps in the given list as the adapter's data.
     */
    public void setAdapterData(List<OnlineCardMultipleItem> data) {
        this.setNewData(data);
    }


    /**
     * Adds nothing to the base behaviour; it only calls super.
     */
    @Override
    protected void removeDataFromParent(OnlineCardMultipleItem data) {
        super.removeDataFromParent(data);
    }

    /**
     * 设置示意站点
     */
    private void setSiteItem(BaseViewHolder helper, final OnlineCardMultipleItem item) {
        // An empty or missing text clears the view, so a recycled row never keeps the text of its
        // previous site. getSiteBean() must not be null.
        TextView siteName = helper.getView(R.id.tv_site_name);
        // Both texts come from getSiteBean(), so a site row must carry a site bean, or this line
        // throws.
        siteName.setText(item.getSiteBean().getMerchantName());
        TextView siteAddress = helper.getView(R.id.tv_site_address);
        siteAddress.setText(item.getSiteBean().getInstallAddress());
        // The buy button passes this row's site bean to listener.buyCard.
        helper.getView(R.id.tv_buy_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.buyCard(item.getSiteBean());
            }
        });
    }

    /**
     * 绑定已有卡
     */
    private void setBundleIte(BaseViewHolder helper, final OnlineCardMultipleItem item) {
        helper.getView(R.id.tv_bind_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.bindHadOnlineCard();
            }
        });
    }

    /**
     * 设置中心显示
     */
    private void setCenterShow(BaseViewHolder helper, OnlineCardMultipleItem item) {
        // Exactly one of the two panels is visible: ll_had_site when the centre bean reports a
        // site, rl_no_site otherwise. Setting both views on every bind keeps a reused view from
        // showing the wrong panel.
        if (item.getCenterShowBean().isHasSite()) {
            helper.getView(R.id.rl_no_site).setVisibility(View.GONE);
            helper.getView(R.id.ll_had_site).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_no_site).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_had_site).setVisibility(View.GONE);
        }
        // This bind button in the centre layout triggers the same bindHadOnlineCard callback as
        // the type-5 row.
        helper.getView(R.id.tv_bind_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.bindHadOnlineCard();
            }
        });

    }

    /**
     * 在线卡
     */
    private void setOnlineCard(BaseViewHolder helper, final OnlineCardMultipleItem item, final int position) {
        // Fills the card number with a fixed prefix. The amount is appended to an empty string so
        // that setText receives text and never the overload that treats an int as a resource id.
        // The merchant name is shown with a fixed suffix.
        TextView tv_card_number = helper.getView(R.id.tv_card_number);
        tv_card_number.setText("卡号：" + item.getCardBean().getCardKey());
        TextView tv_card_money = helper.getView(R.id.tv_card_money);
        tv_card_money.setText("" + item.getCardBean().getMoney());
        TextView tv_usable_location = helper.getView(R.id.tv_usable_location);
        tv_usable_location.setText(item.getCardBean().getMerchantName() + "(试用站点)");
        helper.getView(R.id.tv_charge_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.chargeCard(item.getCardBean());
            }
        });
        helper.getView(R.id.tv_report_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.reportPass(item.getCardBean());
                // The static position setter runs only after the listener has been notified, and
                // never when there is no listener.
                OnlineCardActivity.setReportLossPosition(position);
            }
        });
        helper.getView(R.id.tv_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.activate(item.getCardBean());
                // Records the activated row's bind-time position on OnlineCardActivity, in the
                // same way report-loss does.
                OnlineCardActivity.setActivatePosition(position);
            }
        });
        // The rebuy listener is built once per bind and then attached to tv_rebuy_card.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener == null) {
                    return;
                }
                listener.rebuyCard(item.getCardBean());
            }
        };
        helper.getView(R.id.tv_rebuy_card).setOnClickListener(onClickListener);
        helper.getView(R.id.tv_make_over_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.makeOverMoney(item.getCardBean());
            }
        });
        helper.getView(R.id.tv_theWay_toGet_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toGetCard(item.getCardBean());
            }
        });
        // A card counts as activated when getActivatyTime() is non-null and its toString() is
        // non-empty. If activated, charge is shown while activate and get-card are hidden;
        // otherwise the reverse.
        if (item.getCardBean().getActivatyTime() != null && !TextUtils.isEmpty(item.getCardBean().getActivatyTime().toString())) {
            Log.i(TAG, "setOnlineCard: 2");
            helper.getView(R.id.tv_activate).setVisibility(View.GONE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
        } else {
            Log.i(TAG, "setOnlineCard: 1");
            helper.getView(R.id.tv_activate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
        }
        // The state check runs after the activation check and can override it. State 1 shows
        // report-loss, hides ll_pass_card and recomputes get-card with the same activation test.
        // State 0 shows ll_pass_card and hides all four buttons. Example: state 0 with an
        // activation time first shows charge, then hides it here, so only ll_pass_card remains.
        // Any other state leaves the earlier visibilities as they are.
        if (item.getCardBean().getState() == 1) {
            Log.i(TAG, "setOnlineCard: 3");
            helper.getView(R.id.ll_pass_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_report_pass).setVisibility(View.VISIBLE);
            if (item.getCardBean().getActivatyTime() != null && !TextUtils.isEmpty(item.getCardBean().getActivatyTime().toString())) {
                helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
            }
        } else if (item.getCardBean().getState() == 0) {
            Log.i(TAG, "setOnlineCard: 4");
            helper.getView(R.id.ll_pass_card).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_report_pass).setVisibility(View.GONE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_activate).setVisibility(View.GONE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
        } else {
            item.getCardBean().getState();
        }

    }

    /**
     * 买卡
     */
    private void setBuyCard(BaseViewHolder helper, final OnlineCardMultipleItem item, final int position) {
        // Purchase-record row. It uses the same texts and handlers as setOnlineCard, but reads
        // getBuyCradHisBean; the card number is filled and then hidden on the next line.
        TextView tv_card_number = helper.getView(R.id.tv_card_number);
        tv_card_number.setText("卡号：" + item.getBuyCradHisBean().getCardKey());
        helper.getView(R.id.tv_card_number).setVisibility(View.GONE);
        TextView tv_card_money = helper.getView(R.id.tv_card_money);
        tv_card_money.setText("" + item.getBuyCradHisBean().getMoney());
        TextView tv_usable_location = helper.getView(R.id.tv_usable_location);
        tv_usable_location.setText(item.getBuyCradHisBean().getMerchantName() + "(试用站点)");
        helper.getView(R.id.tv_charge_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.chargeCard(item.getBuyCradHisBean());
            }
        });
        helper.getView(R.id.tv_report_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.reportPass(item.getBuyCradHisBean());
                // The report-loss position is stored through the same static setter used by the
                // other card rows.
                OnlineCardActivity.setReportLossPosition(position);
            }
        });
        helper.getView(R.id.tv_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.activate(item.getBuyCradHisBean());
                OnlineCardActivity.setActivatePosition(position);
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener == null) {
                    return;
                }
                listener.rebuyCard(item.getBuyCradHisBean());
            }
        };
        helper.getView(R.id.tv_rebuy_card).setOnClickListener(onClickListener);
        helper.getView(R.id.tv_make_over_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.makeOverMoney(item.getBuyCradHisBean());
            }
        });
        helper.getView(R.id.tv_theWay_toGet_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toGetCard(item.getBuyCradHisBean());
            }


        });
        // Unlike the other card rows, this row ignores the activation time: activate and get-card
        // are always shown and charge is hidden before the state check.
        helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
            Log.i(TAG, "setOnlineCard: 1");
            helper.getView(R.id.tv_activate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
        // State 1 hides ll_pass_card and shows report-loss; state 0 shows ll_pass_card and hides
        // every button. Other states change nothing here.
        if (item.getBuyCradHisBean().getState() == 1) {
            Log.i(TAG, "setOnlineCard: 3");
            helper.getView(R.id.ll_pass_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_report_pass).setVisibility(View.VISIBLE);
         } else if (item.getBuyCradHisBean().getState() == 0) {
            Log.i(TAG, "setOnlineCard: 4");
            helper.getView(R.id.ll_pass_card).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_report_pass).setVisibility(View.GONE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_activate).setVisibility(View.GONE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
        } else {
            item.getBuyCradHisBean().getState();
        }
        // These two lines run after the state check for every state. For state 1 the result is
        // activate and get-card shown, with charge, report-loss and ll_pass_card hidden. For state
        // 0 the result is ll_pass_card and get-card shown, with everything else hidden.
        helper.getView(R.id.tv_report_pass).setVisibility(View.GONE);
        helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
    }

    /**
     * 在线卡
     */
    private void setOnLineCardOnLine(BaseViewHolder helper, final OnlineCardMultipleItem item, final int position) {
        // Online-card row. Its texts, handlers and visibility rules match setOnlineCard; only the
        // bean comes from getOnlineCardBean.
        TextView tv_card_number = helper.getView(R.id.tv_card_number);
        tv_card_number.setText("卡号：" + item.getOnlineCardBean().getCardKey());
        TextView tv_card_money = helper.getView(R.id.tv_card_money);
        tv_card_money.setText("" + item.getOnlineCardBean().getMoney());
        TextView tv_usable_location = helper.getView(R.id.tv_usable_location);
        tv_usable_location.setText(item.getOnlineCardBean().getMerchantName() + "(试用站点)");
        helper.getView(R.id.tv_charge_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.chargeCard(item.getOnlineCardBean());
            }
        });
        helper.getView(R.id.tv_report_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.reportPass(item.getOnlineCardBean());
                OnlineCardActivity.setReportLossPosition(position);
            }
        });
        helper.getView(R.id.tv_activate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.activate(item.getOnlineCardBean());
                OnlineCardActivity.setActivatePosition(position);
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener == null) {
                    return;
                }
                listener.rebuyCard(item.getOnlineCardBean());
            }
        };
        helper.getView(R.id.tv_rebuy_card).setOnClickListener(onClickListener);
        helper.getView(R.id.tv_make_over_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.makeOverMoney(item.getOnlineCardBean());
            }
        });
        helper.getView(R.id.tv_theWay_toGet_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toGetCard(item.getOnlineCardBean());
            }
        });
        // Same activation test as the type-2 row: a non-null activation time with a non-empty
        // string form shows charge and hides activate and get-card.
        if (item.getOnlineCardBean().getActivatyTime() != null && !TextUtils.isEmpty(item.getOnlineCardBean().getActivatyTime().toString())) {
            Log.i(TAG, "setOnlineCard: 2");
            helper.getView(R.id.tv_activate).setVisibility(View.GONE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
        } else {
            Log.i(TAG, "setOnlineCard: 1");
            helper.getView(R.id.tv_activate).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
        }
        // Same state rules as the type-2 row: state 1 shows report-loss and re-applies the
        // activation test to get-card, state 0 hides every button and shows ll_pass_card, and
        // other states keep the earlier result.
        if (item.getOnlineCardBean().getState() == 1) {
            Log.i(TAG, "setOnlineCard: 3");
            helper.getView(R.id.ll_pass_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_report_pass).setVisibility(View.VISIBLE);
            if (item.getOnlineCardBean().getActivatyTime() != null && !TextUtils.isEmpty(item.getOnlineCardBean().getActivatyTime().toString())) {
                helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.VISIBLE);
            }
        } else if (item.getOnlineCardBean().getState() == 0) {
            Log.i(TAG, "setOnlineCard: 4");
            helper.getView(R.id.ll_pass_card).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_report_pass).setVisibility(View.GONE);
            helper.getView(R.id.tv_charge_card).setVisibility(View.GONE);
            helper.getView(R.id.tv_activate).setVisibility(View.GONE);
            helper.getView(R.id.tv_theWay_toGet_card).setVisibility(View.GONE);
        } else {
            item.getOnlineCardBean().getState();
        }
    }

    /**
     * 设置回调
     */
    public void registerItemClick(OnlineCardItemClick listener) {
        // Replaces the current listener. Rows already on screen use it on their next click,
        // because the handlers read the field only when clicked.
        this.listener = listener;
    }

    /**
     * 买卡中心项
     */
    private void setBuyCardCenter(BaseViewHolder helper, final OnlineCardMultipleItem item) {
    }

    /**
     * 设置回调
     */
    public interface OnlineCardItemClick {
        /**
         * 绑定已有在线卡
         */
        void bindHadOnlineCard();

        /**
         * 去买卡
         *
         * @param siteBean 站点
         */
        void buyCard(NearByPointBean.DataBean siteBean);

        /**
         * 充值
         */
        void chargeCard(Object cradHisBean);

        /**
         * 挂失
         */
        void reportPass(Object cradHisBean);

        /**
         * 激活
         */
        void activate(Object cradHisBean);

        /**
         * 续购
         */
        void rebuyCard(Object cradHisBean);

        /**
         * 卡的转让
         */
        void makeOverMoney(Object cradHisBean);

        /**
         * Fired by the get-card button of type 2, 8 and 9 rows. Like the other card callbacks, it
         * takes Object because each row type passes the bean from a different getter.
         */
        void toGetCard(Object cradHisBean);


    }
}
