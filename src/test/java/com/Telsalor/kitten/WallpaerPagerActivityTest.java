/*
 * Runs the full-screen pager against a local HTTP server, so Glide fetches real PNG bytes and the
 * test can see which paths were requested. Each test opens the pager with the five served URLs and
 * an optional start position. It then checks the starting page, image loading, the back control
 * and the store link.
 */
package com.Telsalor.kitten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, which is why a
     * thread-safe list is used.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private final ArrayList<String> list = new ArrayList<>();

    @Before
    public void serveWallpapers() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One small 8 by 8 PNG, encoded once and sent for every path.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, and the URLs below read the real one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // The length is given up front, so the body is sent with a fixed length and close ends
            // the exchange.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        for (int i = 1; i <= 5; i++) {
            // Builds /kitten1.png to /kitten5.png, so list index 2 is /kitten3.png.
            list.add("http://127.0.0.1:" + server.getAddress().getPort() + "/kitten" + i + ".png");
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ActivityController<WallpaerPagerActivity> open(Integer pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class);
        // A null position leaves the extra out, to test the pager's default start.
        if (pos != null) {
            intent.putExtra("pos", pos);
        }
        intent.putStringArrayListExtra("list", list);
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup();
    }

    @Test
    public void pagerOpensAtTheGivenWallpaperAndLoadsItsImage() throws Exception {
        ViewPager pager = open(2).get().findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        // Glide loads on background threads and delivers on the main looper, so the test polls for
        // up to ten seconds: sleep, idle the looper, check again.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!allPagesHaveImages(pager) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(allPagesHaveImages(pager));
        // Position 2 is the third URL, so its path must have been requested.
        assertTrue(requested.contains("/kitten3.png"));
    }

    /**
     * The children are only the pages the pager has created so far. Every one needs a drawable,
     * and an empty pager counts as not loaded.
     */
    private static boolean allPagesHaveImages(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i)).getDrawable() == null) {
                return false;
            }
        }
        return pager.getChildCount() > 0;
    }

    @Test
    public void pagerStartsAtTheFirstWallpaperWithoutPosition() {
        ViewPager pager = open(null).get().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backControlClosesThePager() {
        WallpaerPagerActivity activity = open(1).get();
        activity.findViewById(R.id.liner_image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsLinkOpensTheStorePage() {
        WallpaerPagerActivity activity = open(0).get();
        TextView link = activity.findViewById(R.id.text_button_2);
        assertEquals("More apps", link.getText().toString());
        link.performClick();
        SecongPageTest.assertStoreIntent(shadowOf(activity).getNextStartedActivity());
    }
}
