/*
 * Holds the parsed items in document order, keeping the very list the converter built.
 */
package com.Oblalia.DNR.news.hindi;

import java.util.List;

/**
 * The items of one RSS feed, as RssConverterFactory reads them.
 */
public class RssFeed {
    private List<RssItem> items;

    public RssFeed(List<RssItem> items) {
        this.items = items;
    }

    public List<RssItem> getItems() {
        return items;
    }
}
