/*
 * Routes every web service call through one static loopj AsyncHttpClient instance, and formats one
 * debug log line per exchange.
 */
package com.Oblalia.DNR.news.news;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Sends the app's own web service calls through one loopj client.
 */
public class CallService {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // The call is asynchronous: responseHandler is called back later, not before this method
        // returns.
        client.get(url, params, responseHandler);
    }

    /**
     * Logs one exchange and returns its body as text; responseBody is null on some failures, and
     * then "" is returned.
     */
    public static String getResponse(String tag, String label, String url, RequestParams params, byte[] responseBody, Header[] headers, int statusCode, Throwable error) {
        // new String(byte[]) decodes the body with the platform default charset.
        String response = responseBody == null ? "" : new String(responseBody);
        Log.d(tag, label + ": " + statusCode + " " + url + " " + params + " -> " + response, error);
        return response;
    }
}
