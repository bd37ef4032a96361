/*
 * Carries the user's profile fields unionid, nickname and headimgurl, which are sent to the server
 * to log in.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * The WeChat profile sent to log in.
 */
public class AppLoginInfo implements Serializable, NotObfuscateInterface {
    /**
     * Passed on as given; nothing in this class checks it.
     */
    String unionid;
    String nickname;
    String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
