/*
 * Holds one row of spread income: when it was created, the amount as text and a reason string. All
 * are set and read through plain accessors.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.Date;

public class SpreadIncomeListItem implements Serializable, NotObfuscateInterface {
    Date createtime;
    String incomemoney;
    String reason;

    public Date getCreatetime() {
        return createtime;
    }

    /**
     * Stores the caller's Date object itself, and Date is mutable, so changing that object later
     * also changes what getCreatetime returns.
     */
    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getIncomemoney() {
        return incomemoney;
    }

    public void setIncomemoney(String incomemoney) {
        this.incomemoney = incomemoney;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
