package com.Telsalor.kitten;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Launcher: opens the wallpaper grid and finishes. Holds the interstitial state that the screens
 * share: the tap counter, the loaded ad and the loader that fetches the next one.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so that the tap count and the loaded ad outlive each screen; tests reset all three
     * before every case.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(MainActivity.this, SecongPage.class);
        startActivity(intent);
        // Finishing takes the launcher off the back stack, so back from the grid does not return
        // here.
        finish();
    }
}
