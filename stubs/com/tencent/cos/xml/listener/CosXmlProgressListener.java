// Stand-in for Tencent COS XML SDK's upload progress listener.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {

    void onProgress(long complete, long target);
}
