/*
 * Shows a list of cricket news articles fetched once from the HeadURL.espn_cric_latest feed.
 * onCreateView binds a News_Adapter to movieList, shows a loading dialog and calls getRecord only
 * while movieList is empty. getRecord queues a Volley GET whose listener fills movieList from the
 * response's articles array, refreshes the adapter and closes the dialog through hidePDialog.
 * Because movieList belongs to the fragment instance rather than to its view, a rebuilt view
 * reuses the loaded items.
 */
package com.Oblalia.DNR.news.cricket;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Oblalia.DNR.news.HeadURL;
import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.adater.News_Adapter;
import com.Oblalia.DNR.news.app.AppController;
import com.Oblalia.DNR.news.model.Movie;
import com.Oblalia.DNR.news.news.Model;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Cricket_latest extends Fragment {

    Bundle savedInstanceState1;
    TextView obj_userid;
    EditText obj_name;    EditText obj_Test_Name;
    EditText obj_Date; EditText obj_Questions;
    EditText obj_score; EditText obj_persent;
    EditText obj_status; Button add_data;
    LinearLayout linearLayout;
    String news_title;
    private ArrayList<Model> productList;
    ListView listView;
    private News_Adapter adapter;
    private ProgressDialog pDialog;
    private static final String TAG = "Event_Service_Fragment";
    private static final String url = "http://api.androidhive.info/json/movies.json";
    private ProgressDialog mProgressDialog;
    String strValue;
    String Type;

    /**
     * The adapter is handed this same list object, so adding items here and then calling
     * notifyDataSetChanged is what makes them appear on screen.
     */
    private List<Movie> movieList = new ArrayList<Movie>();


    public Cricket_latest() {}

    /**
     * These values live only in fields; when the system recreates the fragment it uses the empty
     * constructor, so strValue and Type are then null.
     */
    @SuppressLint("ValidFragment")
    public Cricket_latest(String strURL, String strType) {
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
        View v = inflater.inflate(R.layout.layout_container2, container, false);
        productList = new ArrayList<>();


        listView = v.findViewById(R.id.list_view_news_container2);                  // List of Content
        adapter = new News_Adapter(getActivity(), movieList);

        listView.setAdapter(adapter);

        pDialog = new ProgressDialog(getActivity());

        // Without this check, a view rebuilt after the first load would send a second request and
        // append every article again.
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();
            getRecord();
        }


        return v;
    }




    private void getRecord() {
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                HeadURL.espn_cric_latest, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Each article needs all four keys: getString throws JSONException on a missing
                // one, which ends the loop, so articles before it stay added and the rest are
                // dropped.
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
                // This runs after the try block, so the list refreshes and the dialog closes even
                // when parsing stopped partway.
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

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }







    /**
     * Setting the field to null makes any later call skip the dismiss, so the success and error
     * paths can both call this.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
