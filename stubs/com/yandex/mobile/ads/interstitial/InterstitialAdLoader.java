// Stand-in for the Yandex Mobile Ads SDK (no ad service is reached from here): only what the app calls.
// A load reports on the main thread: an ad, or an error when the unit id is empty.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            String adUnitId = configuration.getAdUnitId();
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError("Ad unit id is empty"));
            } else {
                listener.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
