package com.tencent.qcloud.uikit.eventbean;

/**
 * Asks the home tabs to switch: tagId picks the top tab, tabId the page inside it.
 */
public class TypeTabEventBusBean {

    private int tagId;
    private String tabId;

    public TypeTabEventBusBean(int tagId, String tabId) {
        this.tagId = tagId;
        this.tabId = tabId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTabId() {
        return tabId;
    }
}
