/*
 * Serializable event value carrying an entryType string and an int type, both with plain
 * accessors.
 */
package com.example.module_commonlib.bean;

import java.io.Serializable;

public class ShowVoiceDialogEventBean implements Serializable {

    private String entryType;
    private int type;

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
