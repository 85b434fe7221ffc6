/*
 * Holds four int values, IsActivity, ActicityId, ActivitySchemeId and UseFrequency; MineBean.Data
 * holds one as its activity part.
 */
package com.bn.ddcx.android.bean;

public class UserActivityReturn {

    private int IsActivity;
    private int ActicityId;
    private int ActivitySchemeId;
    private int UseFrequency;

    public int getIsActivity() {
        return IsActivity;
    }

    public int getActicityId() {
        return ActicityId;
    }

    public int getActivitySchemeId() {
        return ActivitySchemeId;
    }

    public int getUseFrequency() {
        return UseFrequency;
    }
}
