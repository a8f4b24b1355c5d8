// Stand-in for Tencent COS XML SDK's server-side upload error (the local stand-in never raises it).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
