package com.example.module_commonlib.bean;

/**
 * Answer of the egg rampage query. No member is read yet.
 */
public class ZdBaojiBean {
}
