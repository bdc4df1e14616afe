package com.jaldatix.oceanacademy.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A day of the calendar: a cell of the month grid holds only its date; an event from the endpoint
 * calendar also has a title and tells whether the day is a holiday, an event or both.
 */
public class CalendarModel implements Serializable {
    private Date date;
    private String title;
    private boolean holiday;
    private boolean event;

    public CalendarModel(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public boolean isEvent() {
        return event;
    }
}
