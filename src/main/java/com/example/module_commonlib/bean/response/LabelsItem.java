/*
 * One label with a name and a string id. Both are read-only and stay null unless filled from
 * outside.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class LabelsItem implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
