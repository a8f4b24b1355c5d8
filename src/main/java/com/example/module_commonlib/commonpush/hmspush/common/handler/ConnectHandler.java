package com.example.module_commonlib.commonpush.hmspush.common.handler;

/**
 * Callback for HMSAgent.connect, with the connect result code (0 = connected).
 */
public interface ConnectHandler {
    void onConnect(int rst);
}
