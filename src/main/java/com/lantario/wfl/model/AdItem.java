package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;
import java.util.Date;

/**
 * One ad as the ad view shows it; shareprice is money text such as "1.50".
 */
public class AdItem implements Serializable, NotObfuscateInterface {
    String id;
    String title;
    /**
     * A path that the ad list appends to the image_host string to form the image URL.
     */
    String thumbnail;
    Date createtime;
    /**
     * Kept as text and shown as is, so no rounding or number formatting is applied.
     */
    String shareprice;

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

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getShareprice() {
        return shareprice;
    }

    public void setShareprice(String shareprice) {
        this.shareprice = shareprice;
    }
}
