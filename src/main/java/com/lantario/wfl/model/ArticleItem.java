package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.Date;

/**
 * One article as the article view shows it.
 */
public class ArticleItem implements Serializable, NotObfuscateInterface {
    String id;
    String title;
    String thumbnail;
    String category;
    Date createtime;
    int readcount;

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public int getReadcount() {
        return readcount;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }
}
