/*
 * Holds one text value, subScriptUrl. ResultItem keeps a list of these.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class SimpleSkillsItem implements Serializable {
    private String subScriptUrl;

    public String getSubScriptUrl() {
        return subScriptUrl;
    }
}
