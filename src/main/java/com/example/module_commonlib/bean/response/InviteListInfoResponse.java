/*
 * Wraps a list of ResultItem entries. getResult returns the stored reference, which may be null.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class InviteListInfoResponse implements Serializable {
    private List<ResultItem> result;

    public List<ResultItem> getResult() {
        return result;
    }
}
