/*
 * Pairs an unclearmoney string with its list of ToCashListItem rows. setItems stores the list
 * reference uncopied, and getItems returns null until it is set.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.List;

public class MyToCash implements Serializable, NotObfuscateInterface {

    String unclearmoney;
    List<ToCashListItem> items;

    public String getUnclearmoney() {
        return unclearmoney;
    }

    public void setUnclearmoney(String unclearmoney) {
        this.unclearmoney = unclearmoney;
    }

    public List<ToCashListItem> getItems() {
        return items;
    }

    public void setItems(List<ToCashListItem> items) {
        this.items = items;
    }
}
