/*
 * Checks the launch path: the launcher must start the grid screen and finish itself, and the grid
 * built from that started intent must hold every wallpaper.
 */
package com.Telsalor.kitten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheGridOfAllWallpapers() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric records started activities instead of running them, so the grid is built by
        // hand from this intent.
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        SecongPage grid = Robolectric.buildActivity(SecongPage.class, next).setup().get();
        RecyclerView rcv = grid.findViewById(R.id.rcv_main);
        // 75 is the number of wallpaper URLs the grid is expected to hold.
        assertEquals(75, rcv.getAdapter().getItemCount());
    }
}
