/*
 * Carries the four text fields sent to bind a mobile number. The class only holds them, with no
 * checks of its own.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * The form sent to bind a mobile number.
 */
public class BindMobileInfo implements Serializable, NotObfuscateInterface {
    String mobile;
    String password;
    /**
     * Kept apart from password and sent as its own field.
     */
    String password2;
    String vcode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
