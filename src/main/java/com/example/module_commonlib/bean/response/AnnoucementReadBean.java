/*
 * Holds one int read flag; left unset, it reads as zero, meaning unread.
 */
package com.example.module_commonlib.bean.response;

public class AnnoucementReadBean {

    /**
     * 0表示未读，1表示已读
     */
    private int read;

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
