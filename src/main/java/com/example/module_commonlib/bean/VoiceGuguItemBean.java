/*
 * Represents one checkable item: guguNum and guguPrice stored as Strings, plus an isChecked flag.
 */
package com.example.module_commonlib.bean;

public class VoiceGuguItemBean {

    private String guguNum;
    /**
     * Both values are Strings, so any arithmetic must parse them first and handle null.
     */
    private String guguPrice;
    private boolean isChecked;

    public String getGuguNum() {
        return guguNum;
    }

    public void setGuguNum(String guguNum) {
        this.guguNum = guguNum;
    }

    public String getGuguPrice() {
        return guguPrice;
    }

    public void setGuguPrice(String guguPrice) {
        this.guguPrice = guguPrice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
