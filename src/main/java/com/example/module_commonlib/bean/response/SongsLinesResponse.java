/*
 * Pairs a title with a context text, both read-only and null until filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class SongsLinesResponse implements Serializable {
    private String title;
    private String context;

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
