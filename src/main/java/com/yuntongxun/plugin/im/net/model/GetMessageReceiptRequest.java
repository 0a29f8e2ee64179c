package com.yuntongxun.plugin.im.net.model;

/**
 * A query of who read a message: the readers, or those who have not read it yet.
 */
public class GetMessageReceiptRequest {
    public enum TYPE {UNREAD, READ}
}
