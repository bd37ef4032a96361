package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * The envelope of every answer: whether it succeeded and the text shown to the user.
 */
public class InvokeResult implements Serializable, NotObfuscateInterface {
    boolean ok;
    String msg;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
