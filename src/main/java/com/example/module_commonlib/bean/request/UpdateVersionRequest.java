package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of version/validate: platform, installed version code and distribution channel.
 */
public class UpdateVersionRequest implements Serializable {
    private String platformId;
    private int version;
    private String channel;

    public UpdateVersionRequest(String platformId, int version, String channel) {
        this.platformId = platformId;
        this.version = version;
        this.channel = channel;
    }
}
