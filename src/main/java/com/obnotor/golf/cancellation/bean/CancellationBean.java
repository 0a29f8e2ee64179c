/*
 * Carries a cancellation reply as a flag string and a message string, both set and read without
 * checks.
 */
package com.obnotor.golf.cancellation.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CancellationBean extends BaseModel {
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
