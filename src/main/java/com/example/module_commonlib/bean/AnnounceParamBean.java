package com.example.module_commonlib.bean;

/**
 * Parameters of an announcement, parsed from JSON. No member is read yet.
 */
public class AnnounceParamBean {
}
