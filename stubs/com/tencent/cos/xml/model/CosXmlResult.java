// Stand-in for Tencent COS XML SDK's upload result: accessUrl is the address of the stored object.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public String printResult() {
        return "accessUrl=" + accessUrl;
    }
}
