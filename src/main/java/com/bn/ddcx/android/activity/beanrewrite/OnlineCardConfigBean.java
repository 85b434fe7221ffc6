/*
 * Mutable parameter object: setters fill a type, a device number, a site id, a card key and one
 * card entry taken from CardListBean. It is Serializable, so it can be written whole with Java
 * serialization, which includes the card entry it references.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.io.Serializable;

public class OnlineCardConfigBean implements Serializable {

    private int type;
    private String deviceNumber;
    private String siteId;
    private String cardKey;
    /**
     * Serializing this object also serializes this reference; if OnlineCardListBean is not
     * Serializable, writing a non-null value throws NotSerializableException.
     */
    private CardListBean.DataBean.OnlineCardListBean dataBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public CardListBean.DataBean.OnlineCardListBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CardListBean.DataBean.OnlineCardListBean dataBean) {
        this.dataBean = dataBean;
    }
}
