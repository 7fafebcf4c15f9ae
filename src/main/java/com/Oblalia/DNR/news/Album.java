/*
 * Immutable value that pairs a card's display name with the drawable resource id that MainActivity
 * passes in for its thumbnail.
 */
package com.Oblalia.DNR.news;

/**
 * One card of the category grid: its name and the drawable shown as its thumbnail.
 */
public class Album {
    private String name;
    private int thumbnail;

    public Album(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
