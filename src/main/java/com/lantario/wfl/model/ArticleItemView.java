/*
 * Holds the detail view of one article: the ArticleItem, a favorite flag, the related
 * ArticleListItem entries and a share URL string. It mirrors AdItemView field for field, with
 * plain getters and setters.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleItemView implements Serializable, NotObfuscateInterface {

    ArticleItem info;
    boolean isfavorite;
    ArrayList<ArticleListItem> related;
    String shareurl;

    public ArticleItem getInfo() {
        return info;
    }

    public void setInfo(ArticleItem info) {
        this.info = info;
    }

    /**
     * Returns false until setIsfavorite(true) is called, because a boolean field defaults to
     * false.
     */
    public boolean isfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(boolean isfavorite) {
        this.isfavorite = isfavorite;
    }

    public ArrayList<ArticleListItem> getRelated() {
        return related;
    }

    public void setRelated(ArrayList<ArticleListItem> related) {
        this.related = related;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
