// Stand-in for the Yandex Mobile Ads SDK (no ad service is reached from here): only what the app calls.
// Showing opens a plain dialog with a word on it, so a shown ad can be seen.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd {
    InterstitialAd() {
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Advertisement").setPositiveButton("Close", null).show();
    }
}
