/*
 * Shows a scrolling list of articles fetched over HTTP, and has a second call that fills a set of
 * form fields from a server record. onCreateView binds News_Adapter to movieList and, only while
 * that list is empty, shows a progress dialog and calls getRecord. The Volley callbacks in
 * getRecord append Movie items, refresh the adapter and close the dialog through hidePDialog.
 * register is separate: it issues a GET through CallService and copies fields of the returned
 * records into the text views.
 */
package com.Oblalia.DNR.news.news;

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

public class Hr_Exam_objective_Fragment extends Fragment {
    private static final String TAG = "Event_Service_Fragment";
    private static final String url = "https://newsapi.org/v1/articles?source=techcrunch&apiKey=YOUR_API_KEY";
    private ProgressDialog pDialog;
    /**
     * Lives as long as the fragment instance, not its view, so a recreated view reuses articles
     * already loaded and skips the network call.
     */
    private List<Movie> movieList = new ArrayList<Movie>();
    private News_Adapter adapter;
    ListView listView;
    Bundle savedInstanceState1;
    String news_title;
    private ProgressDialog mProgressDialog;
    TextView obj_userid;
    EditText obj_name,obj_Test_Name,obj_Date,obj_Questions,obj_score,obj_persent,obj_status;
    String strValue,Type;
    LinearLayout linearLayout;
    private ArrayList<Model> productList;
    /**
     * Android recreates fragments through this public no-argument constructor, in which case
     * strValue and Type stay null.
     */
    public Hr_Exam_objective_Fragment(){}


    /**
     * Keeps the two values in strValue and Type; they are not restored when the system recreates
     * the fragment with the empty constructor.
     */
    public Hr_Exam_objective_Fragment(String strURL,String strType) {
        this.strValue=strURL;
        this.Type=strType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.layout_container, container, false);

        productList = new ArrayList<Model>();
        listView = rootView.findViewById(R.id.list_view_news_container);

        // The adapter holds the same list object that getRecord appends to, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new News_Adapter(getActivity(), movieList);
        listView.setAdapter(adapter);

        // A fresh dialog is made for each view, since hidePDialog nulls the field after dismissing
        // it.
        pDialog = new ProgressDialog(getActivity());
// Showing progress dialog before making http request
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();
            getRecord();
        }
        return rootView;
    }
    /**
     * Requests HeadURL.TIO_TOP with no body; Volley delivers both listeners on the main thread, so
     * they can touch the adapter and dialog directly.
     */
    private void getRecord() {
        JsonObjectRequest movieReq = new JsonObjectRequest(Request.Method.GET,
                HeadURL.TIO_TOP, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                                // Expects an "articles" array whose entries each have title,
                                // description, urlToImage and url. getString throws if the array
                                // or a key is missing, which jumps to the catch and skips the
                                // remaining entries while keeping those already added.
                                JSONArray obj=response.getJSONArray("articles");
                                for (int i = 0; i < obj.length(); i++) {

                                JSONObject jsonobject = obj.getJSONObject(i);

                                    String title=jsonobject.getString("title");
                                    String description=jsonobject.getString("description");
                                    String urlToImage=jsonobject.getString("urlToImage");
                                    // This local url is the article link and hides the class
                                    // constant of the same name.
                                    String url=jsonobject.getString("url");


                                    // Argument order is image, title, description, link, which
                                    // differs from the order the keys are read.
                                    Movie item = new Movie(urlToImage,title,description,url);
                                    movieList.add(item);

                                }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        adapter.notifyDataSetChanged();
                        // Outside the try, so a parsing failure still dismisses the dialog and
                        // shows whatever rows were added before it.
                        hidePDialog();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the list stays as it was and only the dialog is
                // closed.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                hidePDialog();

            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(movieReq);
    }

    /**
     * Nulling the field after dismissing makes a repeat call a no-op.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * Sends a GET to the given url with an empty parameter set and fills the form from the reply.
     */
    void register(Context mContext, final String url) {

       RequestParams requestParams = new RequestParams();

        // Make RESTful webservice call using AsyncHttpClient object
        System.out.println("URL "+url);
            CallService.get (url, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    System.out.println("DataResponse: Success");
                    // CallService.getResponse yields the body text that is parsed below.
                    String response = CallService.getResponse(TAG, "sendDataToWebsite - success", url, requestParams, responseBody, headers, statusCode, null);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "response" member holds a string that itself contains a JSON array,
                        // so it is parsed a second time.
                        String responceString = jsonObject.getString("response");
                        JSONArray jArray = new JSONArray(responceString);
                        // An empty array only triggers the toast; the loop below then runs zero
                        // times and the fields keep their previous text.
                        if (responceString.equals("[]")) {
                            Toast.makeText(getActivity(), "No Data available", Toast.LENGTH_SHORT).show();
                        }
                        // Every record writes to the same views, so with several records only the
                        // last one stays visible.
                        for (int val = 0; val < jArray.length(); val++) {
                            JSONObject jsonobject = (JSONObject) jArray.get(val);
                            String test_id = jsonobject.optString("test_id");
                            String result_rand = jsonobject.optString("result_rand");
                            String user_id = jsonobject.optString("user_id");
                            String username = jsonobject.optString("username");
                            String test_name = jsonobject.optString("test_name");
                            String test_date = jsonobject.optString("test_date");
                            String total_que = jsonobject.optString("total_que");
                            String score = jsonobject.optString("score");
                            // optString returns an empty string for a missing key, so an absent
                            // field blanks the matching view instead of throwing.
                            String persent = jsonobject.optString("persent");
                            String status = jsonobject.optString("status");
                            obj_userid.setText(user_id);
                            obj_name.setText(username);
                            obj_Test_Name.setText(test_name);
                            obj_Date.setText(test_date);
                            obj_Questions.setText(total_que);
                            obj_score.setText(score);
                            obj_persent.setText(persent);
                            obj_status.setText(status);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    System.out.println("DataResponse: Fail");
                    // Failure only logs the status and body; the form is left unchanged.
                    String response = CallService.getResponse(TAG, "sendDataToWebsite - fails", url, requestParams, responseBody, headers, statusCode, error);
                    System.out.println("DataResponse: " + response);
                }
            });

        }
    }
