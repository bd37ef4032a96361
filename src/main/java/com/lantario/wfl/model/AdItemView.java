/*
 * Holds the detail view of one ad: the AdItem itself, a favorite flag, the related AdListItem
 * entries and a share URL string. Each value is read and written through a plain getter and
 * setter, with no checks.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class AdItemView implements Serializable, NotObfuscateInterface {

    AdItem info;
    boolean isfavorite;
    ArrayList<AdListItem> related;
    String shareurl;

    public AdItem getInfo() {
        return info;
    }

    public void setInfo(AdItem info) {
        this.info = info;
    }

    public boolean isfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(boolean isfavorite) {
        this.isfavorite = isfavorite;
    }

    public ArrayList<AdListItem> getRelated() {
        return related;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getRelated.
     */
    public void setRelated(ArrayList<AdListItem> related) {
        this.related = related;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
