package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): the result code of an SDK call. 200 is success.
 */
public class ECError {
    public int errorCode;
    public String errorMsg;

    public ECError() {
        this(200, "");
    }

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "ECError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
