/*
 * Receives the mic-seat actions chosen in CommonPopWindow; the popup calls one method per button
 * tap and then dismisses itself.
 */
package com.example.module_voicerooms.voicemanage;

public interface IMicCHangeTypeManage {
    /**
     * 抱麦
     */
    void baomai();
    /**
     * 抱下
     */
    void baoxia();
    /**
     * 解麦
     */
    void jiemai();
    /**
     * 禁麦
     */
    void jinmai();
    /**
     * 解锁
     */
    void jiesuo();
    /**
     * 上麦
     */
    void shangmai();
    /**
     * 下麦
     */
    void xiamai();
    /**
     * 锁位
     */
    void suowei();
    /**
     * 倒计时
     */
    void countDown();

}
