/*
 * Serializable holder of six private String fields, with no constructor or accessors declared.
 */
package com.example.module_commonlib.base;

import java.io.Serializable;

public class RequestHeader implements Serializable{
    private String userToken;
    private String deviceId;
    private String timestamp;
    private String sign;
    private String tsign;
    private String platform;
}
