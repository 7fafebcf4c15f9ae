/*
 * Fetches an RSS feed and displays it in a ListView. The constructor sets the static rss_url.
 * onCreateView shows a "Loading..." dialog and calls fetchRss. fetchRss sends an asynchronous
 * Retrofit GET to that URL and, on success, sets an RssNews_Adapter over the parsed RssFeed.
 * Either outcome calls hidePDialog, which dismisses and nulls the dialog so it is closed at most
 * once. The URL lives in a static field, so all instances fetch the URL from the latest
 * constructor call.
 */
package com.Oblalia.DNR.news.hindi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.model.Movie;
import com.Oblalia.DNR.news.news.Model;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * RSS news fragment
 * */
public class TopNewsFragment extends Fragment {

    // log tag
    private static final String TAG = "Event_Service_Fragment";

    private  static  String rss_url="";
    private static final String url = "https://newsapi.org/v1/articles?source=techcrunch&apiKey=YOUR_API_KEY";
    private List<Movie> movieList = new ArrayList<Movie>();
    private RssNews_Adapter adapter;
    private ProgressDialog pDialog;
    private ArrayList<Model> productList;
    ListView listView;
    private ProgressDialog mProgressDialog;

    Bundle savedInstanceState1;
    String strValue;
    TextView obj_userid;
    EditText obj_Test_Name,obj_Questions,obj_name,obj_persent,obj_score,obj_status,obj_Date;
    String news_title;
    LinearLayout linearLayout;

    String Type;

    /**
     * Used by Android's fragment recreation. In that case rss_url holds the last URL any instance
     * of this class stored.
     */
    public TopNewsFragment() {

    }

    @SuppressLint("ValidFragment")
    public TopNewsFragment(String strURL, String strType) {
        // rss_url is static: creating a second instance with a different URL redirects the first
        // instance's next fetch as well.
        rss_url = strURL;
        this.Type = strType;
    }



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_container, container, false);
        productList = new ArrayList<>();


        listView = view.findViewById(R.id.list_view_news_container);
        pDialog = new ProgressDialog(getActivity());

        // No code here adds to movieList, so each view creation shows the dialog and fetches anew.
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();
            fetchRss();
        }
        return view;
    }

    private void fetchRss() {
        // A base URL is mandatory for the builder, but the absolute @Url argument replaces it. The
        // converter factory produces the RssFeed that the callbacks receive.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://github.com")
                .addConverterFactory(RssConverterFactory.create())
                .build();
        RssService service = retrofit.create(RssService.class);
        service.getRss(rss_url).enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                // Called on the main thread once the response arrives, including HTTP error
                // responses, where the body is null.
                listView.setAdapter(new RssNews_Adapter(getActivity(), response.body()));
                hidePDialog();

            }

            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                // Triggered when the connection fails or the converter throws while parsing.
                Toast.makeText(getActivity(), "Failed to fetchRss RSS feed!", Toast.LENGTH_SHORT).show();
                hidePDialog();
            }
        });
    }

    private void onRssItemsLoaded(List<RssItem> rssItems) {

        adapter.notifyDataSetChanged();
        if (listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void hidePDialog() {

        // Clearing the reference after dismiss turns repeated calls into no-ops.
        if (pDialog != null) {

            pDialog.dismiss();
            pDialog = null;
        }
    }
}
