/*
 * Holds three strings for an invate: qrcodeimage, invateurl and logo. Each is passed through a
 * plain getter and setter with no checks. A field reads null until it is set.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

public class MyInvateInfo implements Serializable, NotObfuscateInterface {

    String qrcodeimage;
    String invateurl;
    String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrcodeimage() {
        return qrcodeimage;
    }

    public void setQrcodeimage(String qrcodeimage) {
        this.qrcodeimage = qrcodeimage;
    }

    public String getInvateurl() {
        return invateurl;
    }

    public void setInvateurl(String invateurl) {
        this.invateurl = invateurl;
    }
}
