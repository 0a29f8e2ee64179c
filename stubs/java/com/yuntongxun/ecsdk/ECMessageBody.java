package com.yuntongxun.ecsdk;

import java.io.Serializable;

/**
 * Stand-in for the IM cloud SDK (no network): the content of a message; each kind is a subclass.
 */
public abstract class ECMessageBody implements Serializable, Cloneable {

    @Override
    public ECMessageBody clone() {
        try {
            return (ECMessageBody) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
