/*
 * HOLDS A FIXED POSITION AND TITLE FOR ONE RINGTONE , PLUS A PLAYING FLAG THAT IS THE ONLY FIELD
 * THAT CAN CHANGE AFTER CONSTRUCTION.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

// ONE ROW OF A RINGTONE LIST , AND WHETHER ITS PREVIEW IS PLAYING
public class RingtoneModel {
    private final int ringtonePosition;
    private final String title;
    /**
     * TRUE SHOWS THE PAUSE ICON IN THE LIST , FALSE THE PLAY ICON.
     */
    private boolean playPause;

    public RingtoneModel(int ringtonePosition, String title, boolean playPause) {
        this.ringtonePosition = ringtonePosition;
        this.title = title;
        this.playPause = playPause;
    }

    public int getRingtonePosition() {
        return ringtonePosition;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlayPause() {
        return playPause;
    }

    public void setPlayPause(boolean playPause) {
        this.playPause = playPause;
    }
}
