// Stand-in for the Yandex Mobile Ads SDK (no ad service is reached from here): only what the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private static final int HEIGHT_DP = 50;

    private BannerAdSize() {
    }

    /**
     * widthDp is ignored and the height is fixed at 50 dp here, whereas the SDK sizes sticky
     * banners from the width.
     */
    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }

    public int getHeightInPixels(Context context) {
        return Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
