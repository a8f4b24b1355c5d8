/*
 * Holds share content: a title, body text, a mini app link and a plain URL. All four are strings
 * with getters only, and each is null until filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class ShareMiniInfoBean implements Serializable {
    private String title;
    private String content;
    private String miniAppLink;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMiniAppLink() {
        return miniAppLink;
    }

    public String getUrl() {
        return url;
    }
}
