package com.Telsalor.kitten;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.Telsalor.kitten.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

/**
 * Full-screen pager over the wallpaper list handed in through the intent, starting at the tapped
 * image, with a sticky banner sized to the screen width.
 */
public class WallpaerPagerActivity extends AppCompatActivity {
    private ActivityWallpaerPagerBinding mBinding;
    ArrayList<String> allImageList = new ArrayList<>();
    int pos;

    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        // The layout given here is replaced by the view-binding root set in onCreate.
        super(R.layout.activity_wallpaer_pager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Edge-to-edge drawing; the listener below pads the top text and bottom frame for the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(
                mBinding.getRoot(),
                (v, windowInsets) -> {
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    mBinding.textMore2.setPadding(0, systemBars.top, 0, 0);
                    mBinding.frame2.setPadding(0, 0, 0, systemBars.bottom);
                    return windowInsets;
                }
        );

        // The banner waits for the first layout so the container width is known; the listener
        // removes itself so it loads only once.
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

        // Measured before layout, so the height comes from the screen-width fallback in getAdSize.
        ViewGroup.LayoutParams params = mBinding.spaceAdFullWallpaper.getLayoutParams(); // Получаем текущие параметры 'spaceAdFullWallpaper'
        params.height = getAdSize().getHeightInPixels(this); // Высота баннера в пикселях
        mBinding.spaceAdFullWallpaper.requestLayout(); // Запрос на обновление параметров 'spaceAdFullWallpaper'



        // Defaults to the first page when "pos" is absent.
        pos = getIntent().getIntExtra("pos", 0);
        // Both extras are set by the caller; if "list" is missing this is null and the adapter
        // receives null.
        allImageList = getIntent().getStringArrayListExtra("list");

        PagerAdapter adapter = new PagerAdapter(this, allImageList);
        mBinding.viewPager.setAdapter(adapter);

        // Установка текущей позиции ViewPager.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                // Pinning the Play Store package makes startActivity throw if that app is missing.
                intent.setPackage("com.android.vending"); // Открывает страницу в приложении Google Play Market.
                startActivity(intent);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow reuses the system back behaviour, closing this screen.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    //--------------------Yandex Mobile Ads Start-----------------------------

    // Возвращаем желаемый размер баннера + растягивающийся на всю ширину экрана.
    private BannerAdSize getAdSize() {
        // Определяем ширину контейнера (или экрана) в dp.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Pixels to dp: 1440 px at density 3.5 gives 411.4, rounded to 411 dp.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView bannerAdView = mBinding.adContainerView;
        bannerAdView.setAdSize(adSize);

        bannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // A load that completes after the activity is destroyed gets its view destroyed
                // instead of shown.
                if (isDestroyed()) {
                    // Destroy the loaded ad view if the host activity has already been destroyed.
                    if (mediation_banner_yandex != null) {
                        mediation_banner_yandex.destroy();
                    }
                    return;
                }
            }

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

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        return bannerAdView;
    }

//--------------------Yandex Mobile Ads End-----------------------------

}
