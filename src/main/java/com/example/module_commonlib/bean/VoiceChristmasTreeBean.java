package com.example.module_commonlib.bean;

/**
 * Answer of the Christmas tree query. No member is read yet.
 */
public class VoiceChristmasTreeBean {
}
