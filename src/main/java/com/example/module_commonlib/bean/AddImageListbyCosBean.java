package com.example.module_commonlib.bean;

import java.util.List;

/**
 * Posted when an image of a list upload is stored: url is its address. urllist carries the
 * whole list when the sender has one.
 */
public class AddImageListbyCosBean {
    private String url;
    private List<String> urllist;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getUrllist() {
        return urllist;
    }

    public void setUrllist(List<String> urllist) {
        this.urllist = urllist;
    }
}
