/*
 * Pairs a total received amount, held as a double, with a page whose result list holds
 * WalletRecordIndexResponse entries.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class OkamiInconmeResponse implements Serializable {
    private PageBean page;
    /**
     * totalRecv is stored on its own and is not computed from the page's records.
     */
    private double totalRecv;

    public PageBean getPage() {
        return page;
    }

    public double getTotalRecv() {
        return totalRecv;
    }

    public static class PageBean implements Serializable {
        private List<WalletRecordIndexResponse> result;

        public List<WalletRecordIndexResponse> getResult() {
            return result;
        }
    }
}
