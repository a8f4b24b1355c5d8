/*
 * Pairs a piece of text to copy with a hint to show about it, as two plain String fields with
 * accessors and no logic.
 */
package com.example.module_commonlib.bean;

public class JsCopyContentBean {

    private String copyContent;
    private String hintContent;

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
    }

    public String getHintContent() {
        return hintContent;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }
}
