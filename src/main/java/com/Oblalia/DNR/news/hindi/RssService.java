/*
 * Declares one Retrofit GET whose full URL is supplied per call.
 */
package com.Oblalia.DNR.news.hindi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RssService {
    @GET
    Call<RssFeed> getRss(@Url String url );
}
