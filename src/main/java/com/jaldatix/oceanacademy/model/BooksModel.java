package com.jaldatix.oceanacademy.model;

/** A book of the school's library, as the server's endpoint books lists it. */
public class BooksModel {
    private String book;
    private String author;

    public String getBook() {
        return book;
    }

    public String getAuthor() {
        return author;
    }
}
