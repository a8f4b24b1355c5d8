package com.example.module_commonlib.bean;

import java.io.Serializable;

/**
 * One filled-in skill form entry. Serializable because lists of it travel in intents.
 */
public class FormListUpBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
