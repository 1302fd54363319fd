/*
 * Robolectric tests that run MainActivity against a local HTTPS StationsServer. They check the
 * rows shown, the cache kept in Storage's shared preferences, the toast on failure, the player
 * service a row click starts, and that the binding rejects a foreign view. launch idles the main
 * looper until rows or a toast appear. ageCache backdates the stored fetch time so the cache can
 * be moved across its one-day limit.
 */
package com.pridevio.radioific.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevio.radioific.R;
import com.pridevio.radioific.databinding.FragmentRadiostatiosBinding;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stations.StationsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final long HOUR = 60 * 60 * 1000;

    /** Starts MainActivity and waits, by idling the main looper, until it shows rows or a toast. */
    private static LinearLayout launch() throws InterruptedException {
        LinearLayout stationsLt = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.stationsLt);
        // Polls at most 200 times 25 ms, about five seconds. Sleeping lets work on other threads
        // progress, and idling runs whatever that work posted to the main looper, which
        // Robolectric executes only when idled.
        for (int i = 0; i < 200 && stationsLt.getChildCount() == 0 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return stationsLt;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Stores now minus millis as radio_data_time, so the next launch sees data that old; commit
     * writes synchronously before launch reads it.
     */
    private static void ageCache(long millis) {
        Storage.getInstance().getSharedPreferences().edit()
                .putLong("radio_data_time", System.currentTimeMillis() - millis).commit();
    }

    @Test
    public void showsOneRowPerStationOfTheCategory() throws Exception {
        HttpsServer server = StationsServer.start();
        try {
            LinearLayout stationsLt = launch();
            // Expects exactly two rows for the served category, in the order the server returns
            // them.
            assertEquals(2, stationsLt.getChildCount());
            View row = stationsLt.getChildAt(0);
            assertEquals("Radio One", text(row, R.id.titleTv));
            assertEquals("Disco, Funk", text(row, R.id.descriptionTv));
            assertEquals("95%", text(row, R.id.rateTv));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void readsTheCacheForADayThenFetchesAgain() throws Exception {
        HttpsServer server = StationsServer.start();
        try {
            launch();
        } finally {
            server.stop(0);
        }
        // With the server stopped, data 23 hours old must still give both rows, so they come from
        // the cache; at 25 hours the cache is no longer used, the fetch fails and the failure
        // toast appears.
        ageCache(23 * HOUR);
        assertEquals(2, launch().getChildCount());

        ageCache(25 * HOUR);
        assertEquals(0, launch().getChildCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFirstFetchShowsNoRows() throws Exception {
        HttpsServer server = StationsServer.start();
        // Without this context the server answers the posts request with 404, so the first fetch
        // fails.
        server.removeContext("/api/get_category_posts/");
        try {
            assertEquals(0, launch().getChildCount());
        } finally {
            server.stop(0);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        // A failed fetch must leave no radio_data entry behind.
        assertFalse(Storage.getInstance().getSharedPreferences().contains("radio_data"));
        // A cached value that is not JSON, one hour old and so still within the day, must also
        // yield no rows.
        Storage.getInstance().getSharedPreferences().edit().putString("radio_data", "<h1>Error</h1>").commit();
        ageCache(HOUR);
        assertEquals(0, launch().getChildCount());
    }

    @Test
    public void playsTheStationOfAClickedRow() throws Exception {
        HttpsServer server = StationsServer.start();
        try {
            launch().getChildAt(0).findViewById(R.id.playIv).performClick();
        } finally {
            server.stop(0);
        }
        // The shadow player prepares only sources registered with addMediaInfo (60000 ms duration,
        // 0 ms preparation delay), so this must happen before startCommand calls setDataSource.
        DataSource link = DataSource.toDataSource("https://stations.example/streams/one.mp3");
        ShadowMediaPlayer.addMediaInfo(link, new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The intent the row's click passed to startService, so the service receives exactly those
        // extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<PlayerIntentService> controller = Robolectric.buildService(PlayerIntentService.class, intent).create().startCommand(0, 1);
        PlayerIntentService player = controller.get();
        // Idling delivers the prepared callback, which starts playback and sets the pause icon.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radio One", player.titleTv.getText().toString());
        assertEquals("Disco, Funk", player.descTv.getText().toString());
        assertEquals(link, shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(player.playB.getDrawable()).getCreatedFromResId());

        // Each click toggles the same player between paused and playing and swaps the icon.
        player.playB.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(player.playB.getDrawable()).getCreatedFromResId());
        player.playB.performClick();
        assertTrue(player.mediaPlayer.isPlaying());

        // destroy runs onDestroy, whose unbind nulls every ButterKnife-bound field.
        controller.destroy();
        assertNull(player.titleTv);
        assertNull(player.descTv);
        assertNull(player.playB);
        assertNull(player.youtubeIv);
    }

    @Test
    public void bindingRejectsAViewOfAnotherLayout() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A plain View carries no layout tag, so the generated bind throws.
        assertThrows(RuntimeException.class, () -> FragmentRadiostatiosBinding.bind(view));
    }
}
