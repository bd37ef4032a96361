/*
 * Carries the mobile number and password sent to log in, as given, with no checks.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * The mobile number and password sent to log in.
 */
public class MobileLoginInfo implements Serializable, NotObfuscateInterface {
    String mobile;
    String password;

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
}
