/*
 * Binds each Movie in the list it is given to a row that shows a classified's title, description
 * and contact number. Each row's holder wires two click targets. One opens classified_detail with
 * the description and contact as extras, and the other opens the phone dialer with the contact
 * filled in. The list is held by reference, so its owner adds items and calls notifyDataSetChanged
 * to update the rows.
 */
package com.Oblalia.DNR.news.classified;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.model.Movie;

import java.util.List;

public class ClassifiedAdapter extends RecyclerView.Adapter<ClassifiedAdapter.MyViewHolder> {
    private Context mContext;
    private List<Movie> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, discription, contac_no, call_now, view_detail;
        public ImageView overflow, thumbnail;

        /**
         * Listeners are attached once per holder, not on every bind. They look up the item at
         * click time through getAdapterPosition, so a recycled holder acts on the row it currently
         * shows.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.clasi_title);
            discription = view.findViewById(R.id.clasi_description);
            contac_no = view.findViewById(R.id.clasi_contac);
            call_now = view.findViewById(R.id.clasi_call_now);
            view_detail = view.findViewById(R.id.clasi_View);
            view_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    Movie album = albumList.get(pos);

                    // The description goes under "disc", the contact under "contact" and the fixed
                    // title "Details" under "heading". These keys are the names the receiving
                    // activity has to look up.
                    Intent intent = new Intent(mContext, classified_detail.class);
                    intent.putExtra("disc", album.getClassi_discription());
                    intent.putExtra("contact", album.getClassi_contact());
                    intent.putExtra("heading", "Details");
                    mContext.startActivity(intent);
                }
            });
            call_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    Movie album = albumList.get(pos);

                    String phone=album.getClassi_contact();
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. Uri.fromParts encodes the number as the scheme-specific
                    // part, so "98765 43210" becomes tel:98765%2043210.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", phone, null));
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public ClassifiedAdapter(Context mContext, List<Movie> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets row_classi's layout params
        // apply, while the RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_classi, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the three text fields are set here; the click handlers fetch the item again at
        // click time instead of keeping it from this bind.
        Movie album = albumList.get(position);
        holder.title.setText(album.getClassi_title());
        holder.discription.setText(album.getClassi_discription());
        holder.contac_no.setText(album.getClassi_contact());

    }

    /**
     * Showing popup menu for the given view
     */
    private void showPopupMenu(View view) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_album, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }

    /**
     * Click listener for popup menu items
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Each known item shows a short Toast and returns true to mark the click as handled.
            // Any other id falls through to return false.
            switch (menuItem.getItemId()) {
                case R.id.action_add_favourite:
                    Toast.makeText(mContext, "Add to favourite", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_play_next:
                    Toast.makeText(mContext, "Play next", Toast.LENGTH_SHORT).show();
                    return true;
                default:
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size; RecyclerView asks for it again after the owner
        // calls notifyDataSetChanged.
        return albumList.size();
    }
}
