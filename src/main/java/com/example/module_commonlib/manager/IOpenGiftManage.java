/*
 * Callback interface with one no-argument method, openGift.
 */
package com.example.module_commonlib.manager;

/**
 * 开启礼物
 */
public interface IOpenGiftManage {
   void openGift();
}
