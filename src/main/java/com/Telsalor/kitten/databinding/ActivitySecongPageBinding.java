/*
 * Inflates the grid screen's layout once and looks up each of its views by id, keeping them in
 * final fields so the screen needs no lookups of its own. inflate is the only way to build one,
 * and getRoot gives the LinearLayout that holds every bound view.
 */
package com.Telsalor.kitten.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.kitten.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding for activity_secong_page, written by hand in the shape Gradle generates (no Gradle
 * build here to generate it).
 */
public final class ActivitySecongPageBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textMore1;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final BannerAdView adContainerView;
    @NonNull
    public final Space SpaceAdsSecondPage;
    @NonNull
    public final TextView textGoMarketSecondPage;
    @NonNull
    public final TextView PrivacyClick;
    @NonNull
    public final RecyclerView rcvMain;

    /**
     * Each lookup searches the whole tree under the root, so ids only have to be unique within
     * this layout. The banner shares its id with the pager layout, and that is fine because each
     * binding searches only its own tree.
     */
    private ActivitySecongPageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.textMore1 = rootView.findViewById(R.id.text_more_1);
        this.frame1 = rootView.findViewById(R.id.frame_1);
        this.adContainerView = rootView.findViewById(R.id.ad_container_view);
        this.SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        this.textGoMarketSecondPage = rootView.findViewById(R.id.text_go_market_second_page);
        this.PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        this.rcvMain = rootView.findViewById(R.id.rcv_main);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecongPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container. The cast
        // requires the layout's top element to be a LinearLayout.
        return new ActivitySecongPageBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
