/*
 * Shows a progress dialog while Retrofit fetches the feed URL and parses it with
 * RssConverterFactory, then fills the ListView with an RssNews_Adapter. The call is asynchronous:
 * onCreateView starts it, and either callback removes the dialog through hidePDialog.
 */
package com.Oblalia.DNR.news.hindi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.Oblalia.DNR.news.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * RSS list fragment of HindiMainClass. Its feed URL is kept in its own arguments, so another RSS
 * fragment can't change it and a recreation keeps it.
 */
public class AllNewsFragment extends Fragment {

    private ProgressDialog pDialog;
    ListView listView;

    /**
     * The framework uses this empty constructor to recreate the fragment, relying on the arguments
     * saved by the other constructor.
     */
    public AllNewsFragment() {
    }

    @SuppressLint("ValidFragment")
    public AllNewsFragment(String strURL) {
        Bundle args = new Bundle();
        args.putString("url", strURL);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_container, container, false);
        listView = view.findViewById(R.id.list_view_news_container);
        // The dialog is shown before the request starts, so any callback always finds it to
        // dismiss.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.show();
        fetchRss();
        return view;
    }

    private void fetchRss() {
        // The builder requires a base URL, but getRss passes an absolute @Url that replaces it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://github.com")
                .addConverterFactory(RssConverterFactory.create())
                .build();
        RssService service = retrofit.create(RssService.class);
        // getArguments() is non-null only when the one-argument constructor was used.
        service.getRss(getArguments().getString("url")).enqueue(new Callback<RssFeed>() {
            @Override
            public void onResponse(Call<RssFeed> call, Response<RssFeed> response) {
                // onResponse also handles HTTP error statuses, so the adapter is set whatever the
                // status.
                listView.setAdapter(new RssNews_Adapter(getActivity(), response.body()));
                hidePDialog();
            }

            @Override
            public void onFailure(Call<RssFeed> call, Throwable t) {
                // Reached on network errors and on parse errors, which the converter wraps as
                // IOException.
                Toast.makeText(getActivity(), "Failed to fetchRss RSS feed!", Toast.LENGTH_SHORT).show();
                hidePDialog();
            }
        });
    }

    /**
     * The field is nulled after dismissing, so a repeated call does nothing.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
