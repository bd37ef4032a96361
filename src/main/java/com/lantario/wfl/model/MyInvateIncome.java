/*
 * Pairs an inviteincome total string with its list of InvateIncomeListItem rows. setItems keeps
 * the given list reference without copying, and getItems returns null until a list is set.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.List;

public class MyInvateIncome implements Serializable, NotObfuscateInterface {

    String inviteincome;
    List<InvateIncomeListItem> items;

    public String getInviteincome() {
        return inviteincome;
    }

    public void setInviteincome(String inviteincome) {
        this.inviteincome = inviteincome;
    }

    public List<InvateIncomeListItem> getItems() {
        return items;
    }

    public void setItems(List<InvateIncomeListItem> items) {
        this.items = items;
    }
}
