/*
 * Mutable bean for talk text, lovedesc text and a talkTime long.
 */
package com.example.module_commonlib.bean.request;

public class UpdateDeclarationRequest {

    /**
     * The fields start as empty strings and 0 rather than null, so a bean made with the
     * no-argument constructor has non-null text until a setter passes null.
     */
    private String talk = "";
    private String lovedesc = "";
    private long talkTime = 0L;

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public String getLovedesc() {
        return lovedesc;
    }

    public void setLovedesc(String lovedesc) {
        this.lovedesc = lovedesc;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public UpdateDeclarationRequest() {

    }
}
