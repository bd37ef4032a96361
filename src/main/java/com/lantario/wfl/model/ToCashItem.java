/*
 * Carries a withdrawal request: a type code, an amount and two Alipay fields.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * A withdrawal request: type 0 is WeChat, 1 Alipay; money is whole yuan.
 */
public class ToCashItem implements Serializable, NotObfuscateInterface {
    int type;
    /**
     * An int, so an amount with fractions of a yuan cannot be expressed.
     */
    int money;
    String alipayaccount;
    String alipayname;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getAlipayaccount() {
        return alipayaccount;
    }

    public void setAlipayaccount(String alipayaccount) {
        this.alipayaccount = alipayaccount;
    }

    public String getAlipayname() {
        return alipayname;
    }

    public void setAlipayname(String alipayname) {
        this.alipayname = alipayname;
    }
}
