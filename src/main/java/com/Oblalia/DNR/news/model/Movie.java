/*
 * Shared row model for two kinds of lists, each with its own constructor. The fields of the other
 * kind stay null, so a news row's getClassi_title returns null, and so does a classified row's
 * getTitle.
 */
package com.Oblalia.DNR.news.model;

/**
 * One row of a list: a classified post (title, description, contact) or a news article (image
 * URL, title, description, link). equals stays Object's.
 */
public class Movie {
    private String classi_title, classi_discription, classi_contact;
    /**
     * The three-string and four-string constructors differ only by argument count, and that count
     * alone decides which kind of row is built.
     */
    private String thumbnailUrl, title, description, url;

    public Movie(String classi_title, String classi_discription, String classi_contact) {
        this.classi_title = classi_title;
        this.classi_discription = classi_discription;
        this.classi_contact = classi_contact;
    }

    public Movie(String thumbnailUrl, String title, String description, String url) {
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getClassi_title() {
        return classi_title;
    }

    public String getClassi_discription() {
        return classi_discription;
    }

    public String getClassi_contact() {
        return classi_contact;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
