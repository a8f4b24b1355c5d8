/*
 * Constructor-only holder of a reported user id and a reason text, with no getters or setters.
 */
package com.example.module_commonlib.bean.request;

public class ReportRequest {

    private String reportedUserId;
    private String reportReason;

    public ReportRequest(String reportedUserId, String reportReason) {
        this.reportedUserId = reportedUserId;
        this.reportReason = reportReason;
    }
}
