package com.example.module_commonlib.bean.jsbean;

/**
 * Share parameters handed over by a web page as JSON. shareType picks the target ("1" to "5").
 */
public class JsShareBean {
    private String title;
    private String desc;
    private String pageUrl;
    private String icon;
    private String shareType;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getShareType() {
        return shareType;
    }

    public String getPath() {
        return path;
    }
}
