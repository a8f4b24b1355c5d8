/*
 * Holds one text value, zuoqiUrl, returned unchanged by getZuoqiUrl and null if unset.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class RoomEnterEffResponse implements Serializable {
    private String zuoqiUrl;

    public String getZuoqiUrl() {
        return zuoqiUrl;
    }
}
