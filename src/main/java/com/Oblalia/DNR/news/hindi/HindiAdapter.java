/*
 * Binds Album items into card views for a RecyclerView and turns a tap on a card into an activity
 * launch chosen by the card's position. onCreateViewHolder inflates album_card2. Each MyViewHolder
 * registers a click listener that passes getAdapterPosition() to startnewActivity, and
 * onBindViewHolder fills the title and a Glide-loaded thumbnail. The target screen depends on list
 * order, not on the Album's contents, so reordering albumList changes which screen each card
 * opens. showPopupMenu and MyMenuItemClickListener build a popup menu whose two known items show
 * toasts.
 */
package com.Oblalia.DNR.news.hindi;

import android.content.Context;
import android.content.Intent;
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

import com.Oblalia.DNR.news.Album;
import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.admision.adminsion;
import com.Oblalia.DNR.news.classified.Classfied;
import com.bumptech.glide.Glide;

import java.util.List;

public class HindiAdapter extends RecyclerView.Adapter<HindiAdapter.MyViewHolder> {

    private Context mContext;
    private List<Album> albumList;
    /**
     * Maps a card position to a screen. 0 opens NewsHindi, 2 opens Classfied, and 6 and 8 open
     * adminsion. 1, 3, 4, 5, 7 and 9 open HindiMainClass with the same number as its "position"
     * extra. Any other value only shows a toast, including the -1 that RecyclerView reports when a
     * holder has no position.
     */
    private void startnewActivity(int pos) {
        if(pos==0)
        {
            Intent intent = new Intent(mContext, NewsHindi.class);
            mContext.startActivity(intent);
        }
        else if(pos==1)
        {
            Intent intent = new Intent(mContext, HindiMainClass.class);
            // HindiMainClass reads this extra to pick its feed, so a tap on card 3 loads that
            // activity's case 3 feed.
            intent.putExtra("position",pos);
            mContext.startActivity(intent);
        }
        else if(pos==2)
        {
            Intent intent = new Intent(mContext, Classfied.class);
            mContext.startActivity(intent);
        }

        else if(pos==3)
        {
            Intent intent = new Intent(mContext, HindiMainClass.class);
            intent.putExtra("position",pos);
            mContext.startActivity(intent);
        }
        else if(pos==4)
        {
            Intent intent = new Intent(mContext, HindiMainClass.class);
            intent.putExtra("position",pos);
            mContext.startActivity(intent);
        }
        else if(pos==5)
        {
            Intent intent = new Intent(mContext, HindiMainClass.class);
            intent.putExtra("position",pos);
            mContext.startActivity(intent);
        }
        else if(pos==6)
        {
            Intent intent = new Intent(mContext, adminsion.class);
            // Positions 6 and 8 both send the advt_id "1", so they open the same activity with the
            // same extra.
            intent.putExtra("advt_id","1");
            mContext.startActivity(intent);
        }
        else if(pos==7)
        {
            Intent intent = new Intent(mContext, HindiMainClass.class);
            intent.putExtra("position",pos);
            mContext.startActivity(intent);
        }

        else if(pos==8)
        {
            Intent intent = new Intent(mContext, adminsion.class);
            intent.putExtra("advt_id","1");
            mContext.startActivity(intent);
        }
        else if(pos==9)
        {
            Intent intent = new Intent(mContext, HindiMainClass.class);
            intent.putExtra("position",pos);
            mContext.startActivity(intent);
        }
       else{

            Toast.makeText(mContext, "Add to favourite" + pos, Toast.LENGTH_SHORT).show();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title2);
            thumbnail = view.findViewById(R.id.thumbnail2);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // recycled holder reports the row it currently shows.
                    int pos = getAdapterPosition();
                    startnewActivity(pos);
                }



            });
        }
    }

    public HindiAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the RecyclerView attach the card itself while the
        // card still takes its layout params from the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the name and thumbnail reference of the album at this position are used, and Glide
        // loads the image asynchronously into the holder's ImageView.
        Album album = albumList.get(position);
        holder.title.setText(album.getName());
        // loading album thumbnail using Glide library
        Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);
    }

    /**
     * Showing popup menu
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
            // Returning true marks the click as consumed, and unknown item ids fall through to
            // return false.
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
        // The caller's list is read directly, so changes to it show only after a notify call on
        // this adapter.
        return albumList.size();
    }
}
