package com.lantario.wfl.model;

import java.util.Date;

/**
 * One notice: a list row's fields, its date and its content, which is HTML.
 */
public class NoticeItem extends NoticeListItem {
    Date createtime;
    String content;

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
