package com.lantario.wfl.model;

/**
 * A login answer: the envelope and, under data, the uid of the user.
 */
public class AppLoginResult extends InvokeResult {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
