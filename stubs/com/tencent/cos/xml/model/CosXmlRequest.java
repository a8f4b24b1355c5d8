// Stand-in for Tencent COS XML SDK's request base: which bucket and object key a local file goes to.
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {

    protected final String bucket;
    protected final String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
