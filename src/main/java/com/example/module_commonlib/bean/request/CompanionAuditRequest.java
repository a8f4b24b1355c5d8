package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Companion audit request. No caller sets any value yet.
 */
public class CompanionAuditRequest implements Serializable {
}
