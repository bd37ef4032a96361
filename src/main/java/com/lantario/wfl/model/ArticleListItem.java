/*
 * Holds one article row as the server sends it. ArticleItem extends it with a category for the
 * article view.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of an article list.
 */
public class ArticleListItem implements Serializable, NotObfuscateInterface {
    String id;
    String title;
    String thumbnail;
    /**
     * An int, so a count missing from the answer reads as 0.
     */
    int readcount;
    /**
     * Left null when the answer has no date.
     */
    Date createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getReadcount() {
        return readcount;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }
}
