/*
 * Builds a screen with a three-column grid of 75 fixed image URLs, a sticky banner ad across the
 * bottom, an app-rating prompt, and links to a store page and an info screen. The banner waits for
 * the first layout pass, so that its container has a real width. Before that, a spacer view is
 * given the banner's expected height, taken from the screen width. Interstitial ads go through
 * static fields shared on MainActivity: a click counter, the loaded ad and the loader.
 * showInterstitial shows an ad on every second call, and reloadInterstitialAds must set up the
 * loader before loadInterstitialAd can do anything. onDestroy destroys the banner and clears the
 * shared loader.
 */
package com.Telsalor.kitten;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.kitten.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Set in onCreate. getAdSize and loadBannerAd read it, so neither may run before the binding
     * is inflated.
     */
    private ActivitySecongPageBinding mBinding;
    /**
     * Each new instance starts with an empty list, which onCreate fills with the 75 URLs. The
     * adapter receives this same list object.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    /**
     * Stays null until the global-layout callback runs. After that it points to the same object as
     * mBinding.adContainerView, which is why onDestroy and onAdLoaded check it for null.
     */
    private BannerAdView mediation_banner_yandex = null;
    // AppRate keeps its button listener only weakly, so the screen holds it.
    private OnClickButtonListener rateButtonListener;

    /**
     * The activity inflates the layout id passed here during super.onCreate. setContentView in
     * onCreate then replaces that content with the binding's root view.
     */
    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        // The binding must be the content view before the listeners below are attached to its
        // views.
        setContentView(mBinding.getRoot());

        // The window now draws under the status and navigation bars, so the insets listener below
        // has to supply the padding itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(
                mBinding.getRoot(),
                (v, windowInsets) -> {
                    // If the status bar is 24px and the navigation bar is 48px, textMore1 gets
                    // 24px of top padding and frame1 gets 48px of bottom padding. Returning the
                    // insets unchanged lets child views still receive them.
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    mBinding.textMore1.setPadding(0, systemBars.top, 0, 0);
                    mBinding.frame1.setPadding(0, 0, 0, systemBars.bottom);
                    return windowInsets;
                }
        );

        // The first global layout is the earliest point at which adContainerView has a measured
        // width. The listener removes itself first, so later layouts, such as those caused by
        // insets, don't start another banner load.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Удаляем слушатель, чтобы избежать повторной загрузки.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Загружаем баннерное объявление.
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                });

        ViewGroup.LayoutParams params = mBinding.SpaceAdsSecondPage.getLayoutParams(); // Получаем текущие параметры 'SpaceAdsSecondPage'
            // This runs before layout, so getAdSize falls back to the full screen width here. The
            // reserved height can therefore differ from the banner actually loaded later if the
            // container ends up narrower.
            params.height = getAdSize().getHeightInPixels(this); // Высота баннера в пикселях
        // Changing the params object in place does not trigger a layout pass by itself, so
        // requestLayout is needed.
        mBinding.SpaceAdsSecondPage.requestLayout(); // Запрос на обновление параметров 'SpaceAdsSecondPage'



        // это для запроса оценки приложения
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(rateButtonListener = new OnClickButtonListener() { // callback listener.
                    // The listener is created inline and stored in rateButtonListener in the same
                    // expression.
                    @Override
                    public void onClickButton(int which) {
                        // Only logs the integer code of the pressed button under this class's
                        // name. Nothing else reacts to the choice.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                // With the package set, the system considers only that app when resolving the
                // intent, not a browser.
                intent.setPackage("com.android.vending"); // Открывает страницу в приложении Google Play Market.
                startActivity(intent);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent with no extras, so InfoPage gets no data from this screen.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });

        // The URLs are added in order, kitten1 to kitten75, so an item's position in the list is
        // its number minus one.
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten1.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten2.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten3.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten4.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten5.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten6.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten7.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten8.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten9.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten10.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten11.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten12.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten13.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten14.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten15.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten16.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten17.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten18.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten19.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten20.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten21.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten22.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten23.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten24.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten25.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten26.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten27.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten28.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten29.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten30.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten31.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten32.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten33.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten34.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten35.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten36.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten37.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten38.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten39.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten40.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten41.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten42.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten43.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten44.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten45.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten46.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten47.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten48.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten49.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten50.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten51.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten52.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten53.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten54.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten55.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten56.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten57.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten58.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten59.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten60.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten61.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten62.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten63.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten64.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten65.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten66.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten67.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten68.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten69.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten70.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten71.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten72.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten73.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten74.jpg");
        imgArrylist.add("https://www.kitten-wallpapers.example/kitten/kitten75.jpg");

        // With 3 columns, the 75 items fill 25 full rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets this activity as its context along with the filled list.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, imgArrylist);
        mBinding.rcvMain.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner, and the shared loader that would otherwise keep this screen alive.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // Once this is null, loadInterstitialAd does nothing until reloadInterstitialAds creates a
        // new loader. The shared mInterstitialAd field is left as it is.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    /**
     * The counter is a shared static, so calls from any screen advance it. If it is 3 before a
     * call, it becomes 4, which is even, so an ad is shown and reloaded; the next call makes it 5
     * and does nothing. After int overflow the parity still alternates, because -2147483648 % 2 is
     * 0 and negative odd values give -1.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;

        if (MainActivity.clickCounterAd % 2 == 0) {
            // Show the ad if it's ready.
            if (MainActivity.mInterstitialAd != null) {
                // The ad is shown only if one has loaded. The reload below runs either way, so a
                // missing ad still triggers a fresh load.
                MainActivity.mInterstitialAd.show(this);
            }
            reloadInterstitialAds();
        }
    }

    /**
     * Replaces the shared loader with a new one bound to this activity. Its listener stores each
     * loaded ad in the shared mInterstitialAd field, where showInterstitial picks it up.
     */
    public void reloadInterstitialAds() {
        // Check if the activity is still active before loading an ad
        if (!this.isDestroyed()) {
            // Create a new ad loader.
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            // Set the ad load listener.
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The ad was loaded successfully. Now you can show loaded ad.
                    MainActivity.mInterstitialAd = interstitialAd;
                    // Logged at error level under the "CheckAds" tag even though this is the
                    // success path.
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    // Ad failed to load with AdRequestError.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            // Called only after the loader and its listener are set, so the load result reaches
            // the listener above.
            loadInterstitialAd();
        } else {
            // No loader is created in this case, so the shared loader keeps whatever value it had.
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }


    public void loadInterstitialAd() {
        // Does nothing when the shared loader is null, as it is after onDestroy or before any
        // reload. The ad unit ID comes from a string resource.
        if (MainActivity.mInterstitialAdLoader != null) {
            // Create an ad request with an ad unit ID.
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();

            // Start loading the ad for the next interstitial ad.
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    //--------------------Yandex Mobile Ads Start-----------------------------

    // Возвращаем желаемый размер баннера + растягивающийся на всю ширину экрана.
    private BannerAdSize getAdSize() {
        // Определяем ширину контейнера (или экрана) в dp.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Before the first layout the width is 0, so the screen width is used instead.
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // density is a float, so the division is done in floating point. For example, 1080px /
        // 2.625 = 411.43, which rounds to 411 dp.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        // stickySize takes the width in dp and works out a matching banner height.
        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        // No new view is created: the container view from the layout is configured and returned.
        // The caller stores it in mediation_banner_yandex, so both names refer to one view.
        BannerAdView bannerAdView = mBinding.adContainerView;
        // The size and ad unit ID are both set before loadAd is called below.
        bannerAdView.setAdSize(adSize);

        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The load callback can arrive after the activity is gone. In that case the view
                // is destroyed; otherwise a successful load needs no further action here.
                if (isDestroyed()) {
                    // Destroy the loaded ad view if the host activity has already been destroyed.
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                    return;
                }
            }

            // A failed load leaves the container empty and nothing starts another request. The
            // spacer keeps its reserved height.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                // Ad failed to load with AdRequestError.
            }

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            @Override
            public void onLeftApplication() {
                // Called when user is about to leave application (e.g., to go to the browser), as a result of clicking on the ad.
            }

            @Override
            public void onReturnedToApplication() {
                // Called when user returned to application after click.
            }

            @Override
            public void onImpression(@Nullable final ImpressionData impressionData) {
                // Called when an impression is recorded for an ad.

            }
        });

        // A plain request with no extra parameters. The banner's targeting comes only from the
        // size and ad unit ID set above.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        // Returned so that onGlobalLayout can keep a reference for onDestroy and onAdLoaded to
        // destroy.
        return bannerAdView;
    }

//--------------------Yandex Mobile Ads End-----------------------------

}
