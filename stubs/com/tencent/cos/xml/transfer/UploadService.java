// Stand-in for Tencent COS XML SDK's UploadService (sliced, resumable upload): the whole file is
// stored locally at once through CosXmlService; sliceSize and uploadId have nothing to do here.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlResult;

public class UploadService {

    public static class ResumeData {
        public String bucket;
        public String cosPath;
        public String srcPath;
        public long sliceSize;
        public String uploadId;
    }

    private final CosXmlService service;
    private final ResumeData resumeData;
    private CosXmlProgressListener progressListener;

    public UploadService(CosXmlService service, ResumeData resumeData) {
        this.service = service;
        this.resumeData = resumeData;
    }

    public void setProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    /** Blocking upload, as the caller expects: returns when the file is stored. */
    public CosXmlResult upload() throws CosXmlClientException, CosXmlServiceException {
        return service.store(resumeData.bucket, resumeData.cosPath, resumeData.srcPath, progressListener);
    }
}
