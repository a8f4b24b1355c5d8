package com.example.module_commonlib.bean;

/**
 * Posted when a single image upload is stored: url is its address.
 */
public class AddImagebyCosBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
