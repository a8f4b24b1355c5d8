/*
 * Pairs one rejection reason string with a boolean recording whether it is checked.
 */
package com.example.module_main.mainbean;

public class MainModuleOrderRejectBean {
    private boolean isCheck;
    private String causeReject;

    public String getCauseReject() {
        return causeReject;
    }

    public void setCauseReject(String causeReject) {
        this.causeReject = causeReject;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
