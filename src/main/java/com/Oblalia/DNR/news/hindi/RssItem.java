/*
 * Holds an item's title and description as parsed text; either one is null when the item had no
 * such tag.
 */
package com.Oblalia.DNR.news.hindi;

/**
 * One item of an RSS 2.0 channel.
 */
public class RssItem {
    private String title;
    private String description;

    public RssItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
