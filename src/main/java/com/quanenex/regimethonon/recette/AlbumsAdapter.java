/*
 * Binds Album items to cards inflated from album_card, setting each card's title text and cover
 * drawable from the item at that position.
 */
package com.quanenex.regimethonon.recette;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenex.regimethonon.R;

import java.util.List;

/**
 * A card per recipe, with its title and its cover.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Kept as given, so the item count and binding follow any later changes made to the caller's
     * list.
     */
    private final List<Album> albumList;

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the card its layout parameters; false leaves attaching it to
        // the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.album_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Album album = albumList.get(position);
        holder.title.setText(album.getName());
        // getThumbnail is a drawable resource id, which setImageResource loads.
        holder.thumbnail.setImageResource(album.getThumbnail());
    }

    @Override
    public int getItemCount() {
        // Read at each call, so an empty list shows no cards.
        return albumList.size();
    }
}
