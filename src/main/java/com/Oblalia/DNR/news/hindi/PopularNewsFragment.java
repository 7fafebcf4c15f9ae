/*
 * Loads an RSS feed into a ListView. The two-argument constructor writes the feed URL into the
 * static rss_url. onCreateView shows a loading dialog and starts fetchRss. fetchRss enqueues a
 * Retrofit GET whose converter yields an RssFeed, then attaches an RssNews_Adapter built from it.
 * Success and failure both end in hidePDialog, which dismisses the dialog once and clears the
 * reference. Since rss_url is shared across instances, the last constructor call decides the feed
 * that every instance loads.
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
public class PopularNewsFragment extends Fragment {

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

    public PopularNewsFragment() {

    }

    /**
     * SuppressLint silences the lint check that flags non-default fragment constructors. A
     * fragment restored by Android goes through the empty constructor instead and reuses the
     * static URL.
     */
    @SuppressLint("ValidFragment")
    public PopularNewsFragment(String strURL, String strType) {
        // This is a class-wide write: a second instance built with another URL changes the feed
        // for the first one too.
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

        // movieList stays empty in this class, so the loading dialog and fetch happen on each
        // onCreateView.
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();
            fetchRss();
        }
        return view;
    }

    private void fetchRss() {
        // The request URL comes in through @Url as an absolute URL, which overrides the base URL
        // the builder insists on. RssConverterFactory parses the response into an RssFeed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://github.com")
                .addConverterFactory(RssConverterFactory.create())
                .build();
        RssService service = retrofit.create(RssService.class);
        service.getRss(rss_url).enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                // onResponse is delivered on the main thread and also runs for non-success HTTP
                // codes, in which case response.body() is null.
                listView.setAdapter(new RssNews_Adapter(getActivity(), response.body()));
                hidePDialog();

            }

            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                // Reached on I/O errors or when parsing the feed throws.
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

        // After the first dismiss the field is null, so a repeated call skips the dismiss.
        if (pDialog != null) {

            pDialog.dismiss();
            pDialog = null;
        }
    }
}
