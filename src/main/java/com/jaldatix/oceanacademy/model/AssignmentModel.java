/*
 * Plain record that Gson fills by reflection from the JSON keys of the same names; Serializable,
 * so instances can be put in a Bundle.
 */
package com.jaldatix.oceanacademy.model;

import java.io.Serializable;
import java.util.Date;

/** An assignment of a subject, told apart by subjectID. */
public class AssignmentModel implements Serializable {
    private String subjectID;
    private String subject;
    private String title;
    private Date date;

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }
}
