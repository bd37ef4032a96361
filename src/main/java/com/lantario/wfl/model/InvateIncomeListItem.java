/*
 * Carries one row of invate income as four String fields: incomemoney, dividedMoney, nickname and
 * invatemoney. Each setter stores the text unchanged and each getter returns it. Amounts stay
 * text, so nothing here parses, rounds or null-checks them, and a field reads null until it is
 * set.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

public class InvateIncomeListItem implements Serializable, NotObfuscateInterface {
    String incomemoney;
    String dividedMoney;
    String nickname;
    String invatemoney;

    public String getIncomemoney() {
        return incomemoney;
    }

    public void setIncomemoney(String incomemoney) {
        this.incomemoney = incomemoney;
    }

    public String getDividedMoney() {
        return dividedMoney;
    }

    public void setDividedMoney(String dividedMoney) {
        this.dividedMoney = dividedMoney;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInvatemoney() {
        return invatemoney;
    }

    public void setInvatemoney(String invatemoney) {
        this.invatemoney = invatemoney;
    }
}
