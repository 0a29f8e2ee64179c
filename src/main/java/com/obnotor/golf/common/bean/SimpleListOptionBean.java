/*
 * Wraps one text option and exposes that same text through getSift for the sift interface.
 */
package com.obnotor.golf.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;

public class SimpleListOptionBean extends BaseModel implements BaseSiftTxt {

    public String getSift() {
        return text;
    }

    public SimpleListOptionBean(String text) {
        this.text = text;
    }

    public SimpleListOptionBean() {

    }

    private String text;


}
