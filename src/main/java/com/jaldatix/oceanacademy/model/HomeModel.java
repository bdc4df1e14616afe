package com.jaldatix.oceanacademy.model;

/** A tile of the home grid: its title, a subtitle and the drawable of its icon. */
public class HomeModel {
    private String title;
    private String subtitle;
    private int icon;

    public HomeModel(String title, String subtitle, int icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
