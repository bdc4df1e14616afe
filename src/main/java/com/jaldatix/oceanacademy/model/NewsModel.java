package com.jaldatix.oceanacademy.model;

import java.io.Serializable;

/** A news item; news, headlines and title may hold HTML, image is a URL. */
public class NewsModel implements Serializable {
    private String title;
    private String headlines;
    private String news;
    private String image;
    private String addedOn;
    private String addedBy;

    public String getTitle() {
        return title;
    }

    public String getHeadlines() {
        return headlines;
    }

    public String getNews() {
        return news;
    }

    public String getImage() {
        return image;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getAddedBy() {
        return addedBy;
    }
}
