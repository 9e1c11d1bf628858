/*
 * Drives MainActivity under Robolectric. Each test builds a fresh activity after Players.register
 * has reset the record of created media players. Views are read by scrolling a RecyclerView to a
 * position and draining the main looper, so the row's holder exists. The preview checks tap the
 * per-row play icon, then compare the drawable resource ids on rows 0 and 1 with the raw ids of
 * the players in each ShadowMediaPlayer state. The row-tap test expects each tap to start
 * RingtoneActivity with index, title and raw-id extras. That start happens either at once or only
 * after the main looper runs the interstitial's posted display and hide callbacks.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STOPPED;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept beside the activity so a test can drive pause, resume, stop and destroy on the same
     * instance it reads views from.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Runs before the activity is built so the create listener sees every player the activity
        // makes; it also clears the static record left by the previous test.
        Players.register();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains posted work such as adapter layout so rows can be looked up by position.
        idle();
    }

    @Test
    public void showsBothVolumesAsTabs() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Volume 1", tabs.getTabAt(0).getText());
        assertEquals("Volume 2", tabs.getTabAt(1).getText());
        // The two lists hold 30 and 37 rows, 67 in all, which matches the last row of the second
        // list mapping to R.raw.nepali67 in the row-tap test.
        assertEquals(30, list(R.id.idRingtoneRV).getAdapter().getItemCount());
        assertEquals(37, list(R.id.idRingtoneRV2).getAdapter().getItemCount());
        assertEquals("Ali Ali Kati Pida Huda Ni", ((TextView) row(R.id.idRingtoneRV, 0).findViewById(R.id.idCardTitle)).getText());
    }

    @Test
    public void playIconPreviewsOneToneAtATime() {
        preview(0, R.id.idRingtoneRV, R.raw.nepali1, R.raw.nepali2);
        // The second list's rows 0 and 1 play nepali31 and nepali32, so its raw ids continue after
        // Volume 1's thirty.
        preview(1, R.id.idRingtoneRV2, R.raw.nepali31, R.raw.nepali32);
        controller.pause().stop().destroy();
        // preview calls Players.register again, so by now the record holds only the players made
        // during the second preview; destroying the activity must release all of them, including
        // the one left STOPPED.
        assertEquals(Collections.emptyList(), Players.unreleased());
    }

    @Test
    public void tappingARowOpensItsRingtoneWithOrWithoutTheAd() {
        boolean adShown = false;
        boolean openedAtOnce = false;
        // Thirty taps alternate between row 0 of Volume 1 (even i) and row 36, the last, of Volume
        // 2 (odd i); the test does not fix which taps show the ad, only that both outcomes occur.
        for (int i = 0; i < 30; i++) {
            boolean first = i % 2 == 0;
            row(first ? R.id.idRingtoneRV : R.id.idRingtoneRV2, first ? 0 : 36).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // No intent yet means the tap went through the interstitial; idling runs its posted
            // callbacks, after which the intent must be queued.
            if (opened == null) {
                adShown = true;
                idle();
                opened = shadowOf(activity).getNextStartedActivity();
                // After the ad closes, the ad held by MaxAdManager must be ready again for a later
                // tap.
                assertTrue(MaxAdManager.getInstance().getAd().isReady());
            } else {
                openedAtOnce = true;
            }
            assertEquals(RingtoneActivity.class.getName(), opened.getComponent().getClassName());
            // Index is the position within its own list: row 36 of Volume 2 sends 36, not 66,
            // while its raw id runs on to nepali67.
            assertEquals(first ? 0 : 36, opened.getIntExtra("index", -1));
            assertEquals(first ? "Ali Ali Kati Pida Huda Ni" : "Nepali Ringtone 37", opened.getStringExtra("title"));
            assertEquals(first ? R.raw.nepali1 : R.raw.nepali67, opened.getIntExtra("ringtone", 0));
        }
        assertTrue(adShown && openedAtOnce);
        // Every tap must have queued exactly one start; nothing is left over after the last one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Plays, switches, stops, leaves the screen and then the tab, on the list of the given tab; each player but the last is released. */
    private void preview(int tab, int listId, int firstTone, int secondTone) {
        // Clears the record so each list below holds only this preview's players, which is why
        // each expected list has at most one entry.
        Players.register();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        tapPlay(listId, 0);
        assertEquals(Collections.singletonList(firstTone), Players.in(STARTED));
        assertIcons(listId, R.drawable.ringtone_pause, R.drawable.ringtone_play);

        // Tapping another row switches tones: only the second tone is playing and the icons swap.
        tapPlay(listId, 1);
        assertEquals(Collections.singletonList(secondTone), Players.in(STARTED));
        assertIcons(listId, R.drawable.ringtone_play, R.drawable.ringtone_pause);

        // Tapping the playing row again stops it, leaving nothing STARTED and both icons showing
        // play.
        tapPlay(listId, 1);
        assertEquals(Collections.emptyList(), Players.in(STARTED));
        assertIcons(listId, R.drawable.ringtone_play, R.drawable.ringtone_play);

        tapPlay(listId, 0);
        // Pausing the activity while a tone plays must pause that player rather than release it,
        // and reset its row icon to play.
        controller.pause();
        idle();
        assertEquals(Collections.singletonList(firstTone), Players.in(PAUSED));
        assertIcons(listId, R.drawable.ringtone_play, R.drawable.ringtone_play);

        controller.resume();
        tapPlay(listId, 0);
        // 1 - tab picks the other page, turning 0 into 1 and 1 into 0; leaving the page must stop
        // the playing tone.
        pager.setCurrentItem(1 - tab);
        idle();
        assertEquals(Collections.emptyList(), Players.in(STARTED));
        assertEquals(Collections.singletonList(firstTone), Players.in(STOPPED));
        // Of all players made in this preview, only the first tone's remains unreleased.
        assertEquals(Collections.singletonList(firstTone), Players.unreleased());
    }

    private void tapPlay(int listId, int position) {
        row(listId, position).findViewById(R.id.idPlayer).performClick();
        // Idles so the click's posted work, such as rebinding rows, lands before icons or player
        // states are read.
        idle();
    }

    private void assertIcons(int listId, int first, int second) {
        assertEquals(first, icon(listId, 0));
        assertEquals(second, icon(listId, 1));
    }

    private int icon(int listId, int position) {
        ImageView player = row(listId, position).findViewById(R.id.idPlayer);
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons compare as
        // R.drawable ids.
        return shadowOf(player.getDrawable()).getCreatedFromResId();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private android.view.View row(int listId, int position) {
        RecyclerView list = list(listId);
        // Scrolls and idles first because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out, which would fail on the next line.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
