/*
 * Bundles what an image share needs: a string parameter, an optional Bitmap, the ShareManager to
 * use and an int flag, all supplied by the one constructor. Only references are stored, so the
 * Bitmap and ShareManager are the caller's own instances and any later change to them shows
 * through this object.
 */
package com.example.module_commonlib.eventbusbean;

import android.graphics.Bitmap;

import com.example.module_commonlib.manager.ShareManager;

/**
 * @Description 分享图片事件
 */
public class ShareImageUrlEvent {
    /**
     * No argument is checked, so any of them may be null or 0 and the receiver has to allow for
     * that.
     */
    public ShareImageUrlEvent(String shareImaageParm, Bitmap bitmap, ShareManager shareManager, int flag ){
        this.shareImaageParm = shareImaageParm;
        this.bitmap = bitmap;
        this.shareManager = shareManager;
        this.flag = flag;
    }

    /**
     * Its values are not defined here; sender and receiver must agree on them.
     */
    private int flag;

    public String getShareImaageParm() {
        return shareImaageParm;
    }

    public void setShareImaageParm(String shareImaageParm) {
        this.shareImaageParm = shareImaageParm;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareManager getShareManager() {
        return shareManager;
    }

    public void setShareManager(ShareManager shareManager) {
        this.shareManager = shareManager;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private String shareImaageParm;
    private Bitmap bitmap;
    private ShareManager shareManager;
}
