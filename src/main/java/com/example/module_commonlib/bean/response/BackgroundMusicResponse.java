/*
 * Paged list of background music: PageBean wraps the MusicBean results, alongside a count and an
 * upload url.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class BackgroundMusicResponse implements Serializable {
    private PageBean page;
    /**
     * Held as a String, so numeric use needs parsing, which fails on a non-numeric value.
     */
    private String count;
    private String uploadUrl;

    public PageBean getPage() {
        return page;
    }

    public String getCount() {
        return count;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public static class PageBean implements Serializable {
        private List<MusicBean> result;

        public List<MusicBean> getResult() {
            return result;
        }
    }
}
