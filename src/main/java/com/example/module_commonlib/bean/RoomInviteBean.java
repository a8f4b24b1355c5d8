package com.example.module_commonlib.bean;

/**
 * A room invitation parsed from a message. No member is read yet.
 */
public class RoomInviteBean {
}
