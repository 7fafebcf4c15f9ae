/*
 * Shows cricket articles from the HeadURL.espn_cric_live feed and can also fill a set of text
 * fields from a separate service. onCreateView binds a News_Adapter to movieList, shows a loading
 * dialog and calls getRecord when the list is empty; getRecord's Volley listener appends one Movie
 * per entry in articles, refreshes the adapter and closes the dialog. register is an independent
 * path that sends a GET through CallService and, on success, copies fields of each result record
 * into the obj_ text views, which must already be assigned when a response arrives.
 */
package com.Oblalia.DNR.news.cricket;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Oblalia.DNR.news.HeadURL;
import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.adater.News_Adapter;
import com.Oblalia.DNR.news.app.AppController;
import com.Oblalia.DNR.news.model.Movie;
import com.Oblalia.DNR.news.news.CallService;
import com.Oblalia.DNR.news.news.Model;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cricket_top extends Fragment {

    Bundle savedInstanceState1;
    TextView obj_userid;
    EditText obj_name;
    EditText obj_Test_Name;
    EditText obj_Date; EditText obj_Questions;
    EditText obj_score; EditText obj_persent;
    EditText obj_status;
    LinearLayout linearLayout;
    String news_title;
    private ArrayList<Model> productList;
    ListView listView;
    private News_Adapter adapter;
    private ProgressDialog pDialog;
    private static final String TAG = "Event_Service_Fragment";
    private static final String url = "https://newsapi.org/v1/articles?source=techcrunch&apiKey=YOUR_NEWSAPI_KEY";
    private ProgressDialog mProgressDialog;
    String strValue;
    String Type;

    /**
     * Shared between the adapter and the Volley listener; the adapter displays this exact list, so
     * appending and then notifying the adapter updates the view.
     */
    private List<Movie> movieList = new ArrayList<Movie>();


    public Cricket_top() {}

    /**
     * Values set here survive only in fields; recreation by the system uses the empty constructor,
     * leaving strValue and Type null.
     */
    @SuppressLint("ValidFragment")
    public Cricket_top(String strURL, String strType) {
        strValue = strURL;
        Type = strType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_container, container, false);
        productList = new ArrayList<>();


        listView = v.findViewById(R.id.list_view_news_container);                  // List of Content
        adapter = new News_Adapter(getActivity(), movieList);

        listView.setAdapter(adapter);

        pDialog = new ProgressDialog(getActivity());

        // Loading runs only for an empty list, so a view rebuilt after a successful load neither
        // shows the dialog nor appends duplicate articles.
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();

            getRecord();
        }


        return v;
    }



    private void getRecord() {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                HeadURL.espn_cric_live, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // getString throws on any missing key, so one incomplete article ends the loop,
                // keeping earlier articles and dropping later ones.
                try {
                    JSONArray obj = response.getJSONArray("articles");
                    for(int i=0 ; i<obj.length() ;  i++){
                        JSONObject news_object = obj.getJSONObject(i);


                        String title = news_object.getString("title");
                        String description = news_object.getString("description");
                        String urlToImage = news_object.getString("urlToImage");
                        String url = news_object.getString("url");


                        // Arguments go image URL, title, description, link.
                        Movie movie = new Movie(urlToImage, title , description, url);
                        movieList.add(movie);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block so the adapter refreshes and the dialog closes even
                // when parsing failed partway.
                adapter.notifyDataSetChanged();
                hidePDialog();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                hidePDialog();

            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }



    /**
     * Nulling the field makes repeated calls harmless, since the second one skips the dismiss.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }


    /**
     * Url is declared final so the anonymous handler's callbacks can read it; no parameters are
     * added to requestParams, so the GET carries only what Url holds.
     */
    void register(Context mContext,final String Url) {
        RequestParams requestParams = new RequestParams();
        System.out.println("URL " + Url);
        CallService.get(Url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                System.out.println("DataResponse: Success");

                // The body is turned into text by CallService.getResponse; the string it returns
                // must be a JSON object with a response key, or the catch below skips the update.
                String response = CallService.getResponse(TAG, "sendDataToWebsite - success", Url, requestParams, responseBody, headers, statusCode, null);
                try {
                    JSONObject JobjectResponse = new JSONObject(response);
                    // The response value is itself a string holding a JSON array, so it is parsed
                    // a second time; if it is not an array, JSONArray throws and nothing is shown.
                    String responseString = JobjectResponse.getString("response");
                    JSONArray jArray = new JSONArray(responseString);
                    // An empty array shows a toast, and the loop below then runs zero times,
                    // leaving the fields unchanged.
                    if(responseString.equals("[]"))
                    {
                        Toast.makeText(getActivity(), "No Data available", Toast.LENGTH_SHORT).show();
                    }
                    // Every record writes the same eight fields, so after the loop they show the
                    // last record; with two records, only the second one's score remains visible.
                    // optString returns an empty string for a missing key instead of throwing.
                    for(int val=0 ; val < jArray.length(); val++)
                    {
                        JSONObject jsonobject = (JSONObject)jArray.get(val);
                        String ID_test = jsonobject.optString("test_id");
                        String result_rand = jsonobject.optString("result_rand");
                        String user_id = jsonobject.optString("user_id");
                        String user_name = jsonobject.optString("username");
                        String test_name = jsonobject.optString("test_name");
                        String test_date = jsonobject.optString("test_date");
                        String total_que = jsonobject.optString("total_que");
                        String score = jsonobject.optString("score");
                        String persent = jsonobject.optString("persent");
                        String status = jsonobject.optString("status");

                        obj_userid.setText(user_id);
                        obj_name.setText(user_name);
                        obj_Test_Name.setText(test_name);
                        obj_Date.setText(test_date);
                        obj_Questions.setText(total_que);
                        obj_score.setText(score);
                        obj_persent.setText(persent);
                        obj_status.setText(status);

                    }
                }
                catch (JSONException e){
                    e.printStackTrace();
                }

            }
            // A failed request only prints the response text; the list and the text fields keep
            // whatever they showed before.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                System.out.println("DataResponse: Fail");
                //Here you will get the error response of URL
                String response = CallService.getResponse(TAG, "sendDataToWebsite - fails", Url, requestParams, responseBody, headers, statusCode, error);
                System.out.println("DataResponse: " + response);


            }
        });

    }
}
