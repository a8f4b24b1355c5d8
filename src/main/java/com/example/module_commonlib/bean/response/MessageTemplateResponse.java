/*
 * Defines a single template entry holding one context string. The outer class has no fields of its
 * own.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class MessageTemplateResponse implements Serializable {

    public static class ListBean implements Serializable {
        private String context;

        public String getContext() {
            return context;
        }
    }
}
