/*
 * Wraps one row for a multi-type list adapter: the MultiItemEntity interface requires getItemType,
 * and the adapter picks a layout by that number. Each typed constructor stores one bean and fixes
 * its type, 4 for a site, 8 for a buyCradHis card and 9 for an online card; the int constructor
 * sets only the type, leaving every bean null.
 */
package com.bn.ddcx.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OnlineCardMultipleItem implements MultiItemEntity {

    private int itemType;
    /**
     * cardBean and centerShowBean are never set by any constructor or setter here, so their
     * getters return null.
     */
    private MyCardBean.DataBean cardBean;
    private CenterShowBean centerShowBean;
    private NearByPointBean.DataBean siteBean;
    private MyCardDataBean.DataBean.BuyCradHisBean buyCradHisBean;
    private MyCardDataBean.DataBean.OnlineCardBean onlineCardBean;

    public OnlineCardMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public OnlineCardMultipleItem(MyCardDataBean.DataBean.BuyCradHisBean buyCradHisBean) {
        this.itemType = 8;
        this.buyCradHisBean = buyCradHisBean;
    }

    public OnlineCardMultipleItem(MyCardDataBean.DataBean.OnlineCardBean onlineCardBean) {
        this.itemType = 9;
        this.onlineCardBean = onlineCardBean;
    }

    public OnlineCardMultipleItem(NearByPointBean.DataBean siteBean) {
        this.itemType = 4;
        this.siteBean = siteBean;
    }

    public int getItemType() {
        return itemType;
    }

    public MyCardBean.DataBean getCardBean() {
        return cardBean;
    }

    public CenterShowBean getCenterShowBean() {
        return centerShowBean;
    }

    public NearByPointBean.DataBean getSiteBean() {
        return siteBean;
    }

    public MyCardDataBean.DataBean.BuyCradHisBean getBuyCradHisBean() {
        return buyCradHisBean;
    }

    public MyCardDataBean.DataBean.OnlineCardBean getOnlineCardBean() {
        return onlineCardBean;
    }

    /**
     * CenterShowBean holds a single hasSite flag, false by default.
     */
    public static class CenterShowBean {

        private boolean hasSite;

        public boolean isHasSite() {
            return hasSite;
        }
    }
}
