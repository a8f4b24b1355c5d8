/*
 * Callback interface whose single method receives a user id string.
 */
package com.example.module_commonlib.manager;

public interface ICandeliverUserManage {
    void submitDeliverUser(String deliverUserId);
}
