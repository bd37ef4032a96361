/*
 * Holds the user's profile summary as eight String fields: nickname, headimage, todayincome,
 * inviteincome, spreadincome and the three amounts clearedmoney, clearingmoney and unclearmoney.
 * Each has a plain getter and setter. The getters are declared in a different order than the
 * fields, which has no effect on behavior.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

public class MyInfoItem implements Serializable, NotObfuscateInterface {

    String nickname;
    String todayincome;
    String headimage;
    /**
     * inviteincome, spreadincome and unclearmoney share their names with the summary fields of
     * MyInvateIncome, MySpreadIncome and MyToCash. Nothing here links the copies or checks that
     * they agree.
     */
    String inviteincome;
    String spreadincome;
    /**
     * These three amounts are separate strings that are never summed, parsed or compared here. Any
     * of them reads null until its setter runs.
     */
    String clearedmoney;
    String clearingmoney;
    String unclearmoney;

    public String getUnclearmoney() {
        return unclearmoney;
    }

    public void setUnclearmoney(String unclearmoney) {
        this.unclearmoney = unclearmoney;
    }

    public String getClearingmoney() {
        return clearingmoney;
    }

    public void setClearingmoney(String clearingmoney) {
        this.clearingmoney = clearingmoney;
    }

    public String getClearedmoney() {
        return clearedmoney;
    }

    public void setClearedmoney(String clearedmoney) {
        this.clearedmoney = clearedmoney;
    }

    public String getSpreadincome() {
        return spreadincome;
    }

    public void setSpreadincome(String spreadincome) {
        this.spreadincome = spreadincome;
    }

    public String getInviteincome() {
        return inviteincome;
    }

    public void setInviteincome(String inviteincome) {
        this.inviteincome = inviteincome;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getTodayincome() {
        return todayincome;
    }

    public void setTodayincome(String todayincome) {
        this.todayincome = todayincome;
    }
}
