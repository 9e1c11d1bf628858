/*
 * Tests RingtoneActivity as it is opened from the first row of Volume 1: setup clicks that row in
 * a real MainActivity and builds the detail screen from the intent the click queued.
 * Players.register runs between the two builds, so only the detail screen's players are recorded.
 * The tests cover preview playback through the lifecycle, and setting the tone as ringtone, alarm,
 * notification tone or a picked contact's ringtone. Those cases are checked through the single
 * MediaStore insert and the resulting defaults. Further tests cover the settings screens opened
 * when write-settings or do-not-disturb access is missing, the storage-permission denial path
 * through Dexter, and the banner.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {
    private static final String TITLE = "Ali Ali Kati Pida Huda Ni";
    /**
     * Order matters: the Dexter request is compared with assertArrayEquals, so read must come
     * before write.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ActivityController<RingtoneActivity> controller;
    private RingtoneActivity activity;

    /** Opens the first ringtone of Volume 1 as the list opens it. */
    @Before
    public void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.idRingtoneRV);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling after the click lets the intent be queued even when the tap first shows the
        // interstitial and only opens the screen from its callbacks.
        idle();
        // Registered after MainActivity is built, so players made by the list screen are not
        // counted here.
        Players.register();
        controller = Robolectric.buildActivity(RingtoneActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    @Test
    public void playButtonPreviewsTheTone() {
        ImageButton play = activity.findViewById(R.id.myPlayPause);
        play.performClick();
        assertEquals(Collections.singletonList(R.raw.nepali1), Players.in(STARTED));
        // The button's drawable is checked by the resource it was loaded from: pause while
        // playing, play otherwise.
        assertEquals(R.drawable.ringtone_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertEquals(Collections.emptyList(), Players.in(STARTED));
        assertEquals(R.drawable.ringtone_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        // Players.register gives every tone a 1000 ms duration, so idling 2 seconds lets playback
        // complete; the button must then show play again without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.emptyList(), Players.in(STARTED));
        assertEquals(R.drawable.ringtone_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        controller.pause();
        // Pausing the activity keeps the player alive in PAUSED; only stop and destroy must
        // release it.
        assertEquals(Collections.singletonList(R.raw.nepali1), Players.in(PAUSED));
        assertEquals(Collections.singletonList(R.raw.nepali1), Players.unreleased());
        controller.stop().destroy();
        assertEquals(Collections.emptyList(), Players.unreleased());
    }

    @Test
    public void setsTheToneAsRingtone() throws IOException {
        setAs(R.id.myRingtone, MediaStore.Audio.Media.IS_RINGTONE, RingtoneManager.TYPE_RINGTONE, "Ringtone set : " + TITLE);
    }

    @Test
    public void setsTheToneAsAlarm() throws IOException {
        Uri entry = setAs(R.id.myAlarm, MediaStore.Audio.Media.IS_ALARM, RingtoneManager.TYPE_ALARM, "Alarm Set : " + TITLE);
        // Beyond the default alarm URI, the alarm path must also write the entry's URI string to
        // Settings.System.ALARM_ALERT.
        assertEquals(entry.toString(), Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
    }

    @Test
    public void setsTheToneAsNotificationTone() throws IOException {
        setAs(R.id.myNotification, MediaStore.Audio.Media.IS_NOTIFICATION, RingtoneManager.TYPE_NOTIFICATION, "Notification tone set :" + TITLE);
    }

    @Test
    public void setsTheToneAsAPickedContactsRingtone() throws IOException {
        // Registering the provider under ContactsContract.AUTHORITY routes the activity's contact
        // query and update to Contacts below.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.findViewById(R.id.myContact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.intent.getType());
        // The pick must go out with the activity's own request code, so the result below is routed
        // back to the same handler.
        assertEquals(RingtoneActivity.CONTACT_CHOOSER_ACTIVITY_CODE, pick.requestCode);

        // A cancelled pick must write nothing: no MediaStore insert and no contact update.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(contacts.ringtone);

        // The id 7 matches the id column of the one row the provider's query returns.
        Uri sita = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(sita));
        Uri entry = newEntry(MediaStore.Audio.Media.IS_RINGTONE);
        assertEquals(sita, contacts.updated);
        assertEquals(entry.toString(), contacts.ringtone);
        // After an OK pick, the entry is inserted flagged as ringtone, the contact's URI is
        // updated with the entry's URI string, and the toast takes the name from the query result.
        assertEquals("Ringtone " + TITLE + " assigned to Sita", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForWhatIsNotAllowedFirst() {
        // Setting the write-settings app-op to MODE_ERRORED makes the app lack permission to
        // change system settings, so each of the three default-setting buttons must open the
        // write-settings screen for this package.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        for (int button : new int[]{R.id.myRingtone, R.id.myAlarm, R.id.myNotification}) {
            activity.findViewById(button).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.getAction());
            assertEquals("package:" + activity.getPackageName(), opened.getDataString());
        }

        // With the ringer silent, the ringtone, notification and contact buttons must each ask for
        // notification policy access instead.
        activity.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        for (int button : new int[]{R.id.myRingtone, R.id.myNotification, R.id.myContact}) {
            activity.findViewById(button).performClick();
            assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
        activity.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // A normal ringer is not enough: an interruption filter of NONE must also send the
        // ringtone button to the policy access screen.
        activity.getSystemService(NotificationManager.class).setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
        activity.findViewById(R.id.myRingtone).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionDeniedForGoodLeadsToTheAppsSettings() {
        // Storage is not granted here, so the click must start Dexter's permission activity rather
        // than write anything.
        activity.findViewById(R.id.myRingtone).performClick();
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        shadowOf(asking).getNextStartedActivity(); // the system's permission screen, where the user denies
        // Both results are -1, PackageManager.PERMISSION_DENIED, so the app's permission callback
        // sees both storage permissions refused.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button must open this package's app details settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The denial path must never reach the MediaStore.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void showsTheBanner() {
        ViewGroup ads = activity.findViewById(R.id.ad_container2);
        assertTrue(ads.getChildAt(0) instanceof MaxAdView);
        // The banner must be the container's first child, with its height taken from
        // R.dimen.banner_height.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), ads.getChildAt(0).getLayoutParams().height);
    }

    /** With the storage permissions granted, the button makes the tone the default of the given type. */
    private Uri setAs(int button, String flag, int type, String toast) throws IOException {
        // Granting first lets the click write at once instead of starting the Dexter request seen
        // in the denial test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.findViewById(button).performClick();
        Uri entry = newEntry(flag);
        // getActualDefaultRingtoneUri reads the system default for the given type, which must now
        // be the new entry.
        assertEquals(entry, RingtoneManager.getActualDefaultRingtoneUri(activity, type));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return entry;
    }

    /** The one media store entry made, flagged as asked, holding the tone's bytes. */
    private Uri newEntry(String flag) throws IOException {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Exactly one insert is expected per action, and always into the external audio
        // collection.
        assertEquals(1, resolver.getInsertStatements().size());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertTrue(values.getAsBoolean(flag));
        // The entry is expected at id 1 of the external audio collection, and reading it back must
        // give the bytes of raw nepali1.
        Uri entry = Uri.parse("content://media/external/audio/media/1");
        assertArrayEquals(bytes(activity.getResources().openRawResource(R.raw.nepali1)), bytes(activity.getContentResolver().openInputStream(entry)));
        return entry;
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the whole stream into memory so the two sources can be compared with
        // assertArrayEquals.
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's contacts: one contact, Sita, whose ringtone the app may set. */
    public static class Contacts extends ContentProvider {
        Uri updated;
        /**
         * Both fields stay null until update runs, which the cancelled-pick check relies on.
         */
        String ringtone;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor places row values by position and rejects a row whose length differs
            // from the projection, so the activity's query must ask for three columns in id, key,
            // name order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, "sita-key", "Sita"});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            updated = uri;
            // Records only the latest update and its custom ringtone value, and reports one row
            // changed whatever the selection.
            ringtone = values.getAsString(ContactsContract.RawContacts.CUSTOM_RINGTONE);
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
