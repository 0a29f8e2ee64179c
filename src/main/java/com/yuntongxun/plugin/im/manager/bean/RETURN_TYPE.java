package com.yuntongxun.plugin.im.manager.bean;

/**
 * Why the chat asks the app for contacts: to forward a message, or to add members to a group.
 */
public enum RETURN_TYPE {
    TRANSMIT_CONTACTID, ADDMEMBER_USERID
}
