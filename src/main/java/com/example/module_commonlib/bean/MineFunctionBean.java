/*
 * Describes one entry of a function list: a functionType, two boolean flags and a roomRealName
 * int. Three constructors take no values, the type alone, or the type with roomRealName. Any value
 * not passed keeps its default of false or 0.
 */
package com.example.module_commonlib.bean;

public class MineFunctionBean {

    private boolean isNewStatus;
    private int functionType;
    private boolean isUnRead;
    private int roomRealName;


    public MineFunctionBean() {
    }

    public MineFunctionBean(int functionType) {
        this.functionType = functionType;
    }

    public MineFunctionBean(int functionType, int roomRealName) {
        this.functionType = functionType;
        this.roomRealName = roomRealName;
    }

    public boolean isNewStatus() {
        return isNewStatus;
    }

    /**
     * The setter name drops the is prefix, in the usual JavaBean form for a boolean field named
     * isX.
     */
    public void setNewStatus(boolean newStatus) {
        isNewStatus = newStatus;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setUnRead(boolean unRead) {
        isUnRead = unRead;
    }

    public int getRoomRealName() {
        return roomRealName;
    }

    public void setRoomRealName(int roomRealName) {
        this.roomRealName = roomRealName;
    }
}
