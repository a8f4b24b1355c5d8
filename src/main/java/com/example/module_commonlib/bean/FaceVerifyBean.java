package com.example.module_commonlib.bean;

/**
 * Answer of the face verification query. No member is read yet.
 */
public class FaceVerifyBean {
}
