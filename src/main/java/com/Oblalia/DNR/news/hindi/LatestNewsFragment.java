/*
 * Shows an RSS feed in a ListView. The two-argument constructor stores the feed URL in a static
 * field. onCreateView inflates the layout, shows a loading dialog and calls fetchRss. fetchRss
 * requests the feed asynchronously through Retrofit, with a converter that produces an RssFeed,
 * and then sets an RssNews_Adapter on the list. Both callbacks dismiss the dialog through
 * hidePDialog, which nulls the field so later calls do nothing. Because rss_url is static, every
 * instance uses the URL given to the most recently constructed one.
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
public class LatestNewsFragment extends Fragment {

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
     * Android calls this constructor when it recreates the fragment. rss_url then keeps whatever
     * value the static field last held.
     */
    public LatestNewsFragment() {

    }

    @SuppressLint("ValidFragment")
    public LatestNewsFragment(String strURL, String strType) {
        // The URL is stored statically. If one instance is built with URL A and then another with
        // URL B, both fetch B.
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

        // This class never fills movieList, so every view creation shows the dialog and fetches
        // again.
        if (movieList.isEmpty()) {
            pDialog.setMessage("Loading...");
            pDialog.show();
            fetchRss();
        }
        return view;
    }

    private void fetchRss() {
        // Retrofit's builder requires a base URL, but the absolute URL passed through @Url
        // replaces it for the request. The converter factory turns the response body into an
        // RssFeed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://github.com")
                .addConverterFactory(RssConverterFactory.create())
                .build();
        RssService service = retrofit.create(RssService.class);
        service.getRss(rss_url).enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                // Runs on the main thread after the asynchronous call. onResponse also fires for
                // HTTP error statuses, and in that case body() is null.
                listView.setAdapter(new RssNews_Adapter(getActivity(), response.body()));
                hidePDialog();

            }

            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                // Called when the network request fails or the converter throws.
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

        // Nulling the field after dismiss makes any later call a no-op.
        if (pDialog != null) {

            pDialog.dismiss();
            pDialog = null;
        }
    }
}
