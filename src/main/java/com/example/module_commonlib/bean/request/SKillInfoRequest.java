/*
 * Carries one game id fixed at construction with no getter, so only serialization of the whole
 * object reads it.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of companionAudit/get/skillInfo.
 */
public class SKillInfoRequest implements Serializable {
    private String gameId;

    public SKillInfoRequest(String gameId) {
        this.gameId = gameId;
    }
}
