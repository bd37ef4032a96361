/*
 * Pairs a spreadincome total string with its list of SpreadIncomeListItem rows. setItems keeps the
 * given list reference, and getItems returns null until a list is set.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.List;

public class MySpreadIncome implements Serializable, NotObfuscateInterface {

    String spreadincome;
    List<SpreadIncomeListItem> items;

    public String getSpreadincome() {
        return spreadincome;
    }

    public void setSpreadincome(String spreadincome) {
        this.spreadincome = spreadincome;
    }

    public List<SpreadIncomeListItem> getItems() {
        return items;
    }

    public void setItems(List<SpreadIncomeListItem> items) {
        this.items = items;
    }
}
