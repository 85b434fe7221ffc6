/*
 * Holds one title string and one content string.
 */
package com.bn.ddcx.android.bean;

public class NewsList {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
