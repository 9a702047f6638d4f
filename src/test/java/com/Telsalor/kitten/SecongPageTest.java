/*
 * Drives the grid screen under Robolectric: its layout, the tap that opens the pager, the
 * interstitial cadence, the banner, system-bar padding, the links and the rate dialog. Ad results
 * arrive as callbacks posted to the main looper, so several tests idle that looper before
 * checking. The static ad state in MainActivity and the rate library's singleton outlive one
 * activity, so they are reset before every test.
 */
package com.Telsalor.kitten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {

    @Before
    public void resetSharedState() throws Exception {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // AppRate keeps the first application context it saw; each test has a new application.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // With the static field set to null, the next launch builds a fresh instance tied to this
        // test's application.
        singleton.set(null, null);
    }

    private static SecongPage launch() {
        // setup takes the activity through create, start, resume and visible, so layout is done
        // before any view is checked.
        return Robolectric.buildActivity(SecongPage.class).setup().get();
    }

    @Test
    public void gridLaysOutWallpaperCellsInThreeColumns() {
        RecyclerView rcv = launch().findViewById(R.id.rcv_main);
        View first = rcv.getChildAt(0);
        View fourth = rcv.getChildAt(3);
        assertTrue(rcv.getChildAt(1).getLeft() > first.getLeft());
        // Cells 0 to 2 share a row and cell 3 wraps under cell 0, which holds only with three
        // columns.
        assertEquals(first.getTop(), rcv.getChildAt(2).getTop());
        assertEquals(first.getLeft(), fourth.getLeft());
        assertTrue(fourth.getTop() > first.getTop());
    }

    @Test
    public void tapOpensThePagerAtThatWallpaperWithTheWholeList() {
        SecongPage page = launch();
        RecyclerView rcv = page.findViewById(R.id.rcv_main);
        rcv.getChildAt(4).performClick();

        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        ArrayList<String> list = intent.getStringArrayListExtra("list");
        assertEquals(75, list.size());
        // The list passed on is the screen's own list in the same order, so index 4 maps to the
        // same URL.
        assertEquals(page.imgArrylist.get(4), list.get(4));
        assertEquals(1, MainActivity.clickCounterAd);
    }

    @Test
    public void everySecondTapShowsTheInterstitialLoadedAfterThePreviousOne() {
        SecongPage page = launch();
        // The first tap neither shows nor loads anything, so no loader exists yet.
        page.showInterstitial();
        assertNull(MainActivity.mInterstitialAdLoader);

        // The second tap starts a load but shows nothing, and the ad is stored only once the main
        // looper runs the posted callback.
        page.showInterstitial();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivity.mInterstitialAd);

        // With an ad stored, the third tap still shows nothing and the fourth shows it, so an ad
        // appears on every second tap.
        page.showInterstitial();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        page.showInterstitial();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Advertisement", shadowOf(ad).getMessage().toString());
    }

    @Test
    public void destroyedScreenLoadsNoInterstitial() {
        ActivityController<SecongPage> controller = Robolectric.buildActivity(SecongPage.class).setup().destroy();
        // Taps after destroy must not create a loader, not even on the second tap that would
        // otherwise start a load.
        controller.get().showInterstitial();
        controller.get().showInterstitial();
        assertNull(MainActivity.mInterstitialAdLoader);
    }

    @Test
    public void bannerRoomIsReservedAndTheBannerLoadsAfterLayout() {
        SecongPage page = launch();
        View space = page.findViewById(R.id.SpaceAdsSecondPage);
        View banner = page.findViewById(R.id.ad_container_view);
        // 50 dp rounded to pixels with the display density, for example 50 at density 1 and 100 at
        // density 2.
        int adHeight = Math.round(50 * page.getResources().getDisplayMetrics().density);
        assertEquals(adHeight, space.getLayoutParams().height);
        // The background and height show that the banner has loaded and been measured, with no
        // explicit looper idle in this test.
        assertNotNull(banner.getBackground());
        assertEquals(adHeight, banner.getHeight());
    }

    @Test
    public void bannerLoadedAfterTheScreenIsGoneIsDestroyed() {
        // Only create runs, so no layout pass has happened and the banner load has not started
        // yet.
        ActivityController<SecongPage> controller = Robolectric.buildActivity(SecongPage.class).create();
        View banner = controller.get().findViewById(R.id.ad_container_view);
        banner.getViewTreeObserver().dispatchOnGlobalLayout();
        // Firing the layout callback by hand starts the load, and destroying before the looper
        // runs means the posted result finds the banner destroyed.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner.getBackground());
    }

    @Test
    public void edgeToEdgePadsHeaderAndBottomFrameForTheSystemBars() {
        SecongPage page = launch();
        // 40 px at the top and 60 px at the bottom; the header must take the first and the bottom
        // frame the second.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 60)).build();
        ViewCompat.dispatchApplyWindowInsets(page.findViewById(R.id.text_more_1).getRootView(), insets);
        assertEquals(40, page.findViewById(R.id.text_more_1).getPaddingTop());
        assertEquals(60, page.findViewById(R.id.frame_1).getPaddingBottom());
    }

    @Test
    public void moreAppsLinkOpensTheStorePage() {
        SecongPage page = launch();
        TextView link = page.findViewById(R.id.text_go_market_second_page);
        assertEquals("More apps", link.getText().toString());
        link.performClick();
        assertStoreIntent(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Shared with the pager test: both more-apps links must open the developer page through an
     * ACTION_VIEW intent aimed at the store app's package.
     */
    static void assertStoreIntent(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"), intent.getData());
    }

    @Test
    public void privacyLinkOpensThePrivacyPage() {
        SecongPage page = launch();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());

        // The started intent is replayed into a real InfoPage to check that its privacy text is
        // visible and names the ad library.
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        TextView text = info.findViewById(R.id.text_privacy);
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().contains("Yandex Mobile Ads"));
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunchAndLogsTheButton() {
        // Launches in one test share the application and its preferences, so each adds to the
        // launch count the rate library keeps; two are not enough.
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button must close the dialog and log its integer id as the first message
        // under the SecongPage class name tag.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Integer.toString(AlertDialog.BUTTON_NEGATIVE),
                ShadowLog.getLogsForTag(SecongPage.class.getName()).get(0).msg);
    }
}
