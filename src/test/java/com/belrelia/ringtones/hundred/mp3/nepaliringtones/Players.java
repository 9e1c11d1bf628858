package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import static java.util.stream.Collectors.toList;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The host's part of playing a tone: media info for each tone, and the players the app made. */
final class Players {
    /**
     * Static and shared by every test; register clears it.
     */
    private static final List<ShadowMediaPlayer> made = new ArrayList<>();

    static void register() {
        made.clear();
        // Every source reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
    }

    /** The raw ids of the tones in the given state. */
    static List<Integer> in(ShadowMediaPlayer.State state) {
        return made.stream().filter(p -> p.getState() == state).map(ShadowMediaPlayer::getSourceResId).collect(toList());
    }

    /** The raw ids of the tones whose players are not released. */
    static List<Integer> unreleased() {
        // A player reaches END only when it is released.
        return made.stream().filter(p -> p.getState() != ShadowMediaPlayer.State.END).map(ShadowMediaPlayer::getSourceResId).collect(toList());
    }
}
