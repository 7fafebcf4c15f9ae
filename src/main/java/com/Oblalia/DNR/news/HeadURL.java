/*
 * Holds the endpoint strings the app builds its requests from: a base address and key for its own
 * web service, a base address for uploaded images, and ready-made newsapi.org article queries
 * grouped by topic. Every field is public static and not final, so any code can read or overwrite
 * them.
 */
package com.Oblalia.DNR.news;

public class HeadURL {
    /**
     * ClassiTop appends a service method name and query parameters directly to this value, so it
     * must keep its trailing slash.
     */
    public static String BASE_URL="http://newsportal.example/news/index.php/admin/WEBSERVICE/";
    public static String BASE_KEY="YOUR_SERVICE_KEY";
    public static String BASE_image="http://newsportal.example/news/uploads/";


    /**
     * Each newsapi.org query already carries its source, sort order and key, so callers use it as
     * a complete URL with nothing appended.
     */
    public static String TIO_TOP="https://newsapi.org/v1/articles?source=the-times-of-india&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String TIO_LATEST="https://newsapi.org/v1/articles?source=the-times-of-india&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";
    public static String TIO_POPULAR="https://newsapi.org/v1/articles?source=the-hindu&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";

    public static String espn_cric_live="https://newsapi.org/v1/articles?source=espn-cric-info&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String espn_cric_latest="https://newsapi.org/v1/articles?source=espn-cric-info&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";
    public static String espn_cric_popular="https://newsapi.org/v1/articles?source=bbc-sport&sortBy=top&&apiKey=YOUR_NEWSAPI_KEY";

    public static String technology_live="https://newsapi.org/v1/articles?source=techradar&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";
    public static String technology_latest="https://newsapi.org/v1/articles?source=techradar&sortBy=latest&apiKey=YOUR_NEWSAPI_KEY";
    public static String technology_popular="https://newsapi.org/v1/articles?source=t3n&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";

    public static String national_geography="https://newsapi.org/v1/articles?source=national-geographic&sortBy=top&apiKey=YOUR_NEWSAPI_KEY";

}
