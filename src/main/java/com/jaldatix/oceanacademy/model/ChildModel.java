package com.jaldatix.oceanacademy.model;

/** A child of the signed-in parent, from the endpoint children. */
public class ChildModel {
    private String name;

    public String getName() {
        return name;
    }
}
