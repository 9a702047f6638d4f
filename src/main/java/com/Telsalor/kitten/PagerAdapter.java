/*
 * Shows one wallpaper per URL as pages of a ViewPager. Each page is an inflated ImageView that
 * Glide fills asynchronously. The pager calls instantiateItem and destroyItem as pages enter and
 * leave its window, and the page view itself is the key the pager tracks.
 */
package com.Telsalor.kitten;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the full-screen pager, one wallpaper image per URL.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.context = context;
        this.allImageList = allImageList;
    }

    @Override
    public int getCount() {
        return allImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and then added below, so the root of item_pager must be an
        // ImageView or this cast fails.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        Glide.with(context).load(allImageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the key removes the page, since key and view are the same object.
        container.removeView((View) object);
    }
}
