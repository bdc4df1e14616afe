package com.jaldatix.oceanacademy.model;

import java.util.Date;

/** An exam or an exam term: its name and date. */
public class ExamModel {
    private String name;
    private Date date;

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }
}
