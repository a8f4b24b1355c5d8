/*
 * Holds one boolean, isRegist, readable only through isRegist(); it defaults to false.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class FindPhoneResponse implements Serializable {

    /**
     * isRegist : false
     */

    private boolean isRegist;

    public boolean isRegist() {
        return isRegist;
    }

}
