/*
 * Binds one grid cell per URL, loading each image with Glide into a cell whose root is the
 * ImageView. A tap first asks the hosting grid screen to count it toward the interstitial. It then
 * starts the full-screen pager with the tapped index under "pos" and the whole list under "list",
 * the keys the pager reads.
 */
package com.Telsalor.kitten;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells, one image per URL in the list's order. A tap goes through the grid's interstitial
 * counter and opens the pager at the tapped position with the whole list.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.context = context;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loading into the same ImageView replaces any earlier request left on a recycled cell.
        Glide.with(context).load(imgArrylist.get(position)).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SecongPage) context).showInterstitial();

                // The context must be the SecongPage activity, or the cast above fails; the
                // interstitial call runs before the pager opens.
                Intent intent = new Intent(context, WallpaerPagerActivity.class);
                // The index is read at tap time rather than captured at bind time, so it stays
                // right after cells move; it is NO_POSITION (-1) once the cell has left the
                // adapter.
                intent.putExtra("pos", holder.getBindingAdapterPosition());
                intent.putStringArrayListExtra("list", imgArrylist);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the root of item_wallpaper to be an ImageView.
            imageView = (ImageView) itemView;
        }
    }
}
