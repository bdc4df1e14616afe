package com.jaldatix.oceanacademy.model;

import java.util.Date;

/**
 * Study material: a YouTube video (fileType YOUTUBE, with its url) or a file to download
 * (filename), or neither.
 */
public class CourseModel {
    private String subject;
    private String chapter;
    private String title;
    private Date date;
    private String fileType;
    private String url;
    private String filename;

    public String getSubject() {
        return subject;
    }

    public String getChapter() {
        return chapter;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }
}
