/*
 * Holds a list of entries, each carrying one love value as a string. Both levels implement
 * Serializable, so a whole instance can be serialized together with its entries.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class FigureloveResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String loveValue;

        public String getLoveValue() {
            return loveValue;
        }
    }
}
