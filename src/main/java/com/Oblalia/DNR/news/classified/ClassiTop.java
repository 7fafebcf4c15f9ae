/*
 * Shows the classified entries for one class id in a single-column RecyclerView. The id arrives
 * through the fragment arguments, and onCreate copies it into class_id. onCreateView builds the
 * adapter over movieList and, while that list is empty, shows a progress dialog and calls
 * getRecord. getRecord sends a Volley GET to the web service; its success callback appends one
 * Movie per entry and refreshes the adapter, and both callbacks dismiss the dialog.
 */
package com.Oblalia.DNR.news.classified;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Oblalia.DNR.news.HeadURL;
import com.Oblalia.DNR.news.R;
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

public class ClassiTop extends Fragment {
    private ProgressDialog pDialog;
    /**
     * The adapter gets this list by reference, so adding to it here and then calling
     * notifyDataSetChanged is what updates the screen. Because the list lives on the fragment, a
     * recreated view reuses entries already loaded and skips the request.
     */
    private List<Movie> movieList = new ArrayList<Movie>();
    LinearLayout linearLayout;
    private ClassifiedAdapter adapter;
    RecyclerView listView;
    private ArrayList<Model> productList;
    Button add_data;
    // Log tag
    private static final String TAG = "Event_Service_Fragment";
    // Movies json url
    private static final String url = "http://api.androidhive.info/json/movies.json";
    private ProgressDialog mProgressDialog;

    public ClassiTop() {
    }

    /**
     * Lint's non-default fragment constructor check is suppressed here. class_id is kept in the
     * arguments, which the system hands back when it recreates the fragment; onCreate reads it.
     */
    @SuppressLint("ValidFragment")
    public ClassiTop(String classId) {
        Bundle args = new Bundle();
        args.putString("class_id", classId);
        setArguments(args);
    }

    Bundle savedInstanceState1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was built with the no-argument constructor and no
        // arguments were set, and then this line throws a NullPointerException.
        class_id = getArguments().getString("class_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_container_classified, container, false);
        productList = new ArrayList<>();
        listView = view.findViewById(R.id.recycler_view_classified);
        adapter = new ClassifiedAdapter(getContext(), movieList);
        listView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);
        pDialog = new ProgressDialog(getActivity());
        // Only an empty list starts a fetch; if the service returned no rows the list stays empty
        // and the next onCreateView asks again.
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();
            getRecord();
        }
        return view;
    }


    private void getRecord() {
        // With class_id "7" the URL ends in Select_Class_Data?&key= followed by BASE_KEY and then
        // &classid=7. The null body makes this a GET with no payload.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                HeadURL.BASE_URL + "Select_Class_Data?&key=" + HeadURL.BASE_KEY + "&classid=" + class_id, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects a top-level "response" array whose elements each have cl_title,
                    // cl_description and cl_contact strings; getString throws if any key is
                    // missing.
                    JSONArray obj = response.getJSONArray("response");
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);
                        String title = jsonObject.getString("cl_title");
                        String description = jsonObject.getString("cl_description");
                        String cl_contact = jsonObject.getString("cl_contact");
                        Movie movie = new Movie(title, description, cl_contact);
                        movieList.add(movie);
                    }
                } catch (Exception e) {
                    // A bad element ends the loop, but Movies already added stay in the list and
                    // are still shown by the refresh below.
                    e.printStackTrace();
                }
                // Placed after the try so the list refreshes and the dialog closes whether parsing
                // succeeded or not.
                adapter.notifyDataSetChanged();
                hidePDialog();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or HTTP error nothing is added; the dialog is still closed so the
                // screen is not left blocked.
                VolleyLog.d(TAG, "Error: " + volleyError.getMessage());
                hidePDialog();

            }
        });

        // The request runs asynchronously, and the callbacks above run once it completes.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Setting pDialog to null makes a second call do nothing, so the dialog is dismissed only once
     * even if more than one path reaches here.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    String news_title,class_id;
    EditText typ_username, typ_date, typ_end_time, typ_start_time, typ_total_time, typ_Accurecy, typ_status, typ_total_word;
    EditText obj_status, obj_Test_Name, obj_score, obj_Date, obj_persent, obj_Questions, obj_name;
    TextView obj_userid;
    String Type;
}
