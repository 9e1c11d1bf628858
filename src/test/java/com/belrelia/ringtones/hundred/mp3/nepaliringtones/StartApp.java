/*
 * Prints MainActivity's first screen to standard output after building it and draining the main
 * looper. The output covers the title text, each tab with the selected one marked as shown, and
 * every row title of the Volume 1 list numbered from 1. Nothing is asserted, so it passes whenever
 * the activity starts and each row can be laid out.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host, Robolectric, and prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) activity.findViewById(R.id.title)).getText());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (shown)" : ""));
        }
        RecyclerView list = activity.findViewById(R.id.idRingtoneRV);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and the looper drained first, since
            // findViewHolderForAdapterPosition returns null for rows not laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.idCardTitle);
            // Numbering is i + 1, so position 0 prints as 1.
            System.out.println((i + 1) + ". " + title.getText());
        }
    }
}
