/*
 * Plugs into Retrofit as a converter that handles only RssFeed results and streams the body
 * through an XmlPullParser. It collects the title and description text found inside each item into
 * RssItem objects, ignores channel-level tags, and closes the body whether parsing succeeds or
 * fails.
 */
package com.Oblalia.DNR.news.hindi;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a response body as an RSS 2.0 feed: the title and description of each item.
 */
public class RssConverterFactory extends Converter.Factory {

    public static RssConverterFactory create() {
        return new RssConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next factory for any other type.
        if (type != RssFeed.class) {
            return null;
        }
        return new Converter<ResponseBody, RssFeed>() {
            @Override
            public RssFeed convert(ResponseBody body) throws IOException {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    // A null encoding lets the parser detect the encoding from the XML
                    // declaration.
                    parser.setInput(body.byteStream(), null);
                    List<RssItem> items = new ArrayList<>();
                    String title = null, description = null;
                    boolean inItem = false;
                    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                        // getName() is null for text and document events, so it is compared only
                        // after the event type has been checked as a start or end tag.
                        String name = parser.getName();
                        if (event == XmlPullParser.START_TAG) {
                            if (name.equals("item")) {
                                inItem = true;
                                // Resetting at each item keeps one item's fields from carrying
                                // into the next when a tag is missing. For example, an item with
                                // no description gets null.
                                title = description = null;
                            } else if (inItem && name.equals("title")) {
                                title = parser.nextText();
                            } else if (inItem && name.equals("description")) {
                                description = parser.nextText();
                            }
                        } else if (event == XmlPullParser.END_TAG && name.equals("item")) {
                            inItem = false;
                            items.add(new RssItem(title, description));
                        }
                    }
                    return new RssFeed(items);
                } catch (Exception e) {
                    // Parser exceptions become IOException, so Retrofit routes them to onFailure.
                    throw new IOException(e);
                } finally {
                    body.close();
                }
            }
        };
    }
}
