/*
 * Inflates the full-screen pager layout once and finds its views by id, so the pager screen
 * reaches the ViewPager, the back control, the banner and the link through final fields. inflate
 * is the only way to build one, and getRoot returns the LinearLayout at the top of that tree.
 */
package com.Telsalor.kitten.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Telsalor.kitten.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for activity_wallpaer_pager, written by hand in the shape Gradle generates (no
 * Gradle build here to generate it).
 */
public final class ActivityWallpaerPagerBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textMore2;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final Space spaceAdFullWallpaper;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView textButton2;
    @NonNull
    public final LinearLayout linerImageBack;

    /**
     * Every lookup runs against this one root, so a view counts only if it sits inside
     * activity_wallpaer_pager. The banner id matches the grid layout's banner id without a clash,
     * because each binding searches only its own tree.
     */
    private ActivityWallpaerPagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.textMore2 = rootView.findViewById(R.id.text_more_2);
        this.frame2 = rootView.findViewById(R.id.frame_2);
        this.adContainerView = rootView.findViewById(R.id.ad_container_view);
        this.spaceAdFullWallpaper = rootView.findViewById(R.id.space_ad_full_wallpaper);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.textButton2 = rootView.findViewById(R.id.text_button_2);
        this.linerImageBack = rootView.findViewById(R.id.liner_image_back);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes. The cast fails unless the layout's top element is a LinearLayout.
        return new ActivityWallpaerPagerBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
