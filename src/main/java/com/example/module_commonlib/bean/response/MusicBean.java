/*
 * Track entry with name, singer, id and remote URL, plus a local URL and a download state. Those
 * last two are the only fields with setters, so they can change after the entry is received while
 * the rest stays fixed.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class MusicBean implements Serializable {
    private String musicName;
    private String singerName;
    private String musicLocUrl;
    private String musicId;
    /**
     * downloadState is an int that starts at 0 in a new instance and changes only through
     * setDownloadState.
     */
    private int downloadState;
    private String musicUrl;

    public String getMusicName() {
        return musicName;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getMusicLocUrl() {
        return musicLocUrl;
    }

    public void setMusicLocUrl(String musicLocUrl) {
        this.musicLocUrl = musicLocUrl;
    }

    public String getMusicId() {
        return musicId;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
