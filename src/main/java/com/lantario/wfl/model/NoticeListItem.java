/*
 * Holds one notice row, an id and a title. NoticeItem extends it with the date and the HTML
 * content.
 */
package com.lantario.wfl.model;

import com.lantario.wfl.common.NotObfuscateInterface;

import java.io.Serializable;

/**
 * One row of the notice list.
 */
public class NoticeListItem implements Serializable, NotObfuscateInterface {
    String id;
    String title;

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
}
