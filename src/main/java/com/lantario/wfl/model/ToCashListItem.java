/*
 * Holds one past withdrawal as the withdrawal history shows it.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.Date;

/**
 * One withdrawal record.
 */
public class ToCashListItem implements Serializable, NotObfuscateInterface {
    Date createtime;
    String typeName;
    /**
     * Text here, unlike the int amount of ToCashItem, so it is shown as the server sends it.
     */
    String money;
    boolean ispay;

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * This getter is named ispay rather than isIspay.
     */
    public boolean ispay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }
}
