package com.lantario.wfl.model;

/**
 * One fixed row of the money tab: an icon resource, a title and a description.
 */
public class MoneyItem {
    int icon;
    String title;
    String desc;

    public MoneyItem(int icon, String title, String desc) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
