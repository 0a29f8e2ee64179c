/*
 * Holds the result of a bind request as two strings. Because flag is text, success checks compare
 * it against each accepted value instead of parsing a boolean.
 */
package com.obnotor.golf.home.bean;

/**
 * 扫码绑定服务人员的结果：flag为"1"或"true"表示成功，否则message是失败原因
 */
public class BindBean {
    private String flag;
    private String message;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
