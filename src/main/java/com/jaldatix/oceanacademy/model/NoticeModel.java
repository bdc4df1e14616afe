package com.jaldatix.oceanacademy.model;

import java.io.Serializable;
import java.util.Date;

/** A notice: its title, its text (may hold HTML) and its date. */
public class NoticeModel implements Serializable {
    private String title;
    private String notice;
    private Date date;

    public String getTitle() {
        return title;
    }

    public String getNotice() {
        return notice;
    }

    public Date getDate() {
        return date;
    }
}
