/*
 * Shows one bundled tone, named by a raw resource id in the launching intent's extras, and lets
 * the user preview it or install it as the default ringtone, the notification sound, the alarm
 * sound, or one contact's ringtone. The button handlers check some mix of Do Not Disturb state,
 * the WRITE_SETTINGS grant and storage or contact runtime permissions (through Dexter), then hand
 * off to a setter. Each install path copies the resource bytes into a new timestamped mp3 and then
 * points a system setting or the chosen contact at the resulting content Uri. On Android Q and
 * later the copy goes through a MediaStore insert; before Q it is a plain file under external
 * storage plus a MediaStore row. The contact path runs in two steps: setcontactringtone only opens
 * the contact picker, and onActivityResult does the copy and the contact update when the picker
 * returns.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Screen for a single tone. All of its state is in instance fields filled in onCreate. The install
 * paths read ringtoneTitle, ringtone and folderName instead of taking parameters, so onCreate must
 * have run before any button handler or onActivityResult does.
 */
public class RingtoneActivity extends AppCompatActivity {

    /**
     * Request code that setcontactringtone passes to startActivityForResult. onActivityResult acts
     * only when the returning request carries this value, so changing it in one place alone would
     * make picked contacts be ignored.
     */
    public static final int CONTACT_CHOOSER_ACTIVITY_CODE = 1001;
    /**
     * Log tag for the Log.v and Log.d calls below, equal to the simple class name.
     */
    private String TAG = RingtoneActivity.class.getSimpleName();
    /**
     * Display title from the "title" extra. It is shown in the header, becomes the stem of every
     * copied file name, is stored as the MediaStore TITLE on the older path, and appears in the
     * confirmation toasts.
     */
    private String ringtoneTitle;
    /**
     * Raw resource id from the "ringtone" extra. It feeds MediaPlayer.create for preview, and it
     * is appended under /raw/ to an android.resource Uri to open the same bytes for copying, so it
     * must name a raw resource of this package.
     */
    private int ringtone;
    private TextView txt_title;
    /**
     * Preview player. onCreate sets it to an empty MediaPlayer, the play button replaces it with a
     * freshly created one on each start, onPause pauses it and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Subfolder that receives the copies. On Q and later it is appended to
     * Environment.DIRECTORY_RINGTONES or DIRECTORY_ALARMS as the MediaStore RELATIVE_PATH; before
     * Q it is created directly under the external storage root.
     */
    private String folderName = "ringtoneworld_nepali";
    /**
     * Position in the caller's list, read from the "index" extra.
     */
    int ringtoneIndex;

    /**
     * Reads the three extras, wires the four install buttons and the preview button, then attaches
     * a banner ad. The launching intent must carry an extras bundle, because getExtras() is
     * dereferenced directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide myRingtone, myAlarm, myContact, myNotification, myPlayPause,
        // title and ad_container2, since findViewById returns null for an id that is not in the
        // inflated view tree.
        setContentView(R.layout.activity_ringtone);

        //INITIALIZE
        ImageButton btn_ringtone;
        ImageButton btn_alarm;
        ImageButton btn_contact;
        ImageButton btn_notification;

        // Bundle.getInt returns 0 for a missing key and getString returns null, so a caller that
        // omits "ringtone" or "title" yields resource id 0 or a null title here rather than an
        // error.
        Bundle extras = getIntent().getExtras();
        //POSITION
        ringtoneIndex = extras.getInt("index");
        ringtoneTitle = extras.getString("title");//RECEIVE DATA FROM BUNDLE
        ringtone = extras.getInt("ringtone");//RECEIVE DATA FROM BUNDLE

        btn_ringtone = findViewById(R.id.myRingtone);
        btn_alarm = findViewById(R.id.myAlarm);
        btn_contact = findViewById(R.id.myContact);
        btn_notification = findViewById(R.id.myNotification);

        //TITLE
        txt_title = findViewById(R.id.title);
        txt_title.setText(ringtoneTitle);

        // Each install button only routes to its permission gate. The copy itself happens later,
        // possibly only after the user returns from a settings screen and taps again.
        btn_ringtone.setOnClickListener(v -> ringtoneButtonClick());
        btn_alarm.setOnClickListener(v -> alarmButtonClick());
        btn_contact.setOnClickListener(v -> contactRingtoneButtonClick());
        btn_notification.setOnClickListener(v -> notificationButtonClick());

        //START/STOP
        mediaPlayer = new MediaPlayer();
        // One ImageButton both starts and stops preview. Its icon, switched between ringtone_play
        // and ringtone_pause, is the only visible play state.
        ImageButton myPlayPause = findViewById(R.id.myPlayPause);

        myPlayPause.setOnClickListener(v -> {

            // When idle, the current player is released and replaced by a new MediaPlayer.create
            // instance, so playback always starts from the beginning. The current player is either
            // the empty one from onCreate or a stopped one from an earlier tap. Trace: the first
            // tap releases the empty player and starts a new one, the second tap stops it, and the
            // third releases that stopped player and builds another.
            if(mediaPlayer != null && !mediaPlayer.isPlaying()){
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(RingtoneActivity.this,ringtone);
                mediaPlayer.start();
                myPlayPause.setImageResource(R.drawable.ringtone_pause);
            }else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Uses stop() rather than pause(). A stopped player cannot be started again
                // without being prepared, which is why the idle branch above recreates the player
                // instead of calling start() again.
                mediaPlayer.stop();
                myPlayPause.setImageResource(R.drawable.ringtone_play);

            }
            // Attached after the branch so it lands on whichever instance mediaPlayer now holds; a
            // newly created player has no listener until this line. When a tone plays to its end
            // the icon returns to play, and the next tap takes the idle branch because isPlaying()
            // is false.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    myPlayPause.setImageResource(R.drawable.ringtone_play);
                }
            });


        });

        //AppLovin Banner Ads - MAX
        MaxAdView adView = new MaxAdView(getString(R.string.max_banner_id),this);
        // The ad unit id comes from the max_banner_id string resource. The banner height is the
        // banner_height dimension converted to pixels, and the width matches the parent.
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,heightPx));
        ((ViewGroup) findViewById(R.id.ad_container2)).addView(adView);
        // The load starts only after the view has been added to ad_container2. No listener is set,
        // so load results are not observed in this class.
        adView.loadAd();

    }

    /**
     * Gate for the default phone ringtone. On Android M and later it checks three things in order:
     * notification policy access when the phone is silent or in total-silence Do Not Disturb, then
     * the WRITE_SETTINGS grant, then storage runtime permissions. Only when all pass does
     * setdefaultringtone run.
     */
    public void ringtoneButtonClick() {
        AudioManager aManager =(AudioManager) getSystemService(AUDIO_SERVICE);
        NotificationManager nManager =(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // True only on M and later, when the ringer mode is RINGER_MODE_SILENT or the interruption
        // filter is INTERRUPTION_FILTER_NONE. The pre-Q setters call
        // setRingerMode(RINGER_MODE_NORMAL), and Android does not let an app without notification
        // policy access use that call to leave Do Not Disturb, so this branch secures that access
        // first.
        if(((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (aManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT))||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (nManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE)){
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)&&(!nManager.isNotificationPolicyAccessGranted())){
                // Opens the system list for notification policy access and ends here. Nothing
                // resumes afterwards, so the user has to tap the button again once access is
                // granted.
                startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            }else{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // Settings.System.canWrite reports the special WRITE_SETTINGS grant that
                    // RingtoneManager.setActualDefaultRingtoneUri needs, because it stores the
                    // chosen Uri in system settings. This grant is not a runtime permission, so
                    // Dexter cannot request it; the else branch sends the user to the per-app
                    // settings page instead.
                    if(Settings.System.canWrite(this)){
                        // Dexter requests both storage permissions in one dialog. With
                        // onSameThread the listener runs on the calling thread, here the main
                        // thread of the click, so the setter can show its toast directly.
                        Dexter.withContext(this)
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // The two checks are separate ifs. If all permissions are granted,
                                // the setter runs. If one is permanently denied (the system will
                                // no longer prompt for it), SettingDialog.showSettingDialog is
                                // called. If a permission is only denied this time, neither fires
                                // and nothing happens.
                                if(report.areAllPermissionsGranted()){
                                    setdefaultringtone();
                                }

                                if(report.isAnyPermissionPermanentlyDenied()){
                                    SettingDialog.showSettingDialog(RingtoneActivity.this);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // No custom rationale is shown; continuing the token lets the
                                // system permission dialog appear again right away.
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> {
                            // Handles errors that Dexter itself reports; it only shows a short
                            // toast.
                            Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                        })
                                .onSameThread()
                                .check();


                    }else{

                        // ACTION_MANAGE_WRITE_SETTINGS with a package: Uri opens the
                        // write-settings toggle for this app alone. The Uri is built from
                        // getPackageName(), so it follows the application id.
                        Intent intent2 =new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent2.setData(Uri.parse("package:"+getPackageName()));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                    }

                }else{
                    setdefaultringtone();
                }
            }
        }else{
            // Reached when the first test failed. On M and later, that failure means the ringer is
            // not silent and the filter is not NONE, so this condition holds there and the
            // write-settings and storage gate runs without asking for notification policy access.
            // Below M the else branch calls setdefaultringtone with no checks, because those
            // releases grant permissions at install time.
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (aManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) && (nManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_NONE)){
                if(Settings.System.canWrite(this)) {
                    Dexter.withContext(this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                setdefaultringtone();
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                SettingDialog.showSettingDialog(RingtoneActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    })
                            .onSameThread()
                            .check();
                }else{
                    Intent intent2 =new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent2.setData(Uri.parse("package:"+getPackageName()));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
            }else{
                setdefaultringtone();
            }
        }
    }

    /**
     * Same gate as ringtoneButtonClick, with the checks in the same order, but every success path
     * ends in setsmsnotificationtone, so a change to one gate usually needs mirroring in the
     * other.
     */
    public void notificationButtonClick() {
        // Both services are fetched on each tap, so the ringer mode and interruption filter
        // reflect the state at the moment of the click.
        AudioManager aManager =(AudioManager) getSystemService(AUDIO_SERVICE);
        NotificationManager nManager =(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if(((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (aManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT))||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (nManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE)){
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)&&(!nManager.isNotificationPolicyAccessGranted())){
                startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            }else{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // Both write-settings and storage permission are needed, because
                    // setsmsnotificationtone writes a new file and then calls
                    // setActualDefaultRingtoneUri with TYPE_NOTIFICATION.
                    if(Settings.System.canWrite(this)){
                        {
                            Dexter.withContext(this)
                                    .withPermissions(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ).withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if(report.areAllPermissionsGranted()){
                                        setsmsnotificationtone();
                                    }

                                    if(report.isAnyPermissionPermanentlyDenied()){
                                        SettingDialog.showSettingDialog(RingtoneActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    permissionToken.continuePermissionRequest();
                                }
                            }).withErrorListener(error -> {
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                            })
                                    .onSameThread()
                                    .check();


                        }
                    }else{
                        Intent intent2 =new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent2.setData(Uri.parse("package:"+getPackageName()));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                    }
                }else{
                    setsmsnotificationtone();
                }
            }
        }else{
            // Normal-ringer case on M and later: notification policy access is not needed, so the
            // gate goes straight to the write-settings and storage checks.
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (aManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) && (nManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_NONE)){
                if(Settings.System.canWrite(this)) {
                    Dexter.withContext(this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                setsmsnotificationtone();
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                SettingDialog.showSettingDialog(RingtoneActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    })
                            .onSameThread()
                            .check();
                }else{
                    Intent intent2 =new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent2.setData(Uri.parse("package:"+getPackageName()));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
            }else{
                setsmsnotificationtone();
            }
        }
    }

    /**
     * Alarm gate. Unlike the ringtone and notification gates it never checks ringer mode or Do Not
     * Disturb, matching myalarmtone, which never calls setRingerMode. It still requires
     * WRITE_SETTINGS because myalarmtone writes the alarm Uri to system settings.
     */
    public void alarmButtonClick() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(Settings.System.canWrite(this)) {
                Dexter.withContext(this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            myalarmtone();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            SettingDialog.showSettingDialog(RingtoneActivity.this);

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(error -> {
                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                })
                        .onSameThread()
                        .check();
            }else{
                Intent intent =new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:"+getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }




        }else{
            myalarmtone();
        }
    }

    /**
     * Contact gate. It keeps the Do Not Disturb check because the pre-Q branch of onActivityResult
     * sets the ringer mode. It skips canWrite, since a contact's ringtone is stored in the
     * contacts provider, not in system settings. It asks for contact read and write permissions
     * along with storage before setcontactringtone opens the picker.
     */
    public void contactRingtoneButtonClick() {
        AudioManager aManager =(AudioManager) getSystemService(AUDIO_SERVICE);
        NotificationManager nManager =(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if(((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (aManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT))||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (nManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE)){
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)&&(!nManager.isNotificationPolicyAccessGranted())){
                startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            }else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // Four permissions in one request. areAllPermissionsGranted needs all four, so
                    // refusing only the contacts permissions still blocks the copy.
                    Dexter.withContext(this)
                            .withPermissions(
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE

                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if(report.areAllPermissionsGranted()){
                                setcontactringtone();
                            }
                            if(report.isAnyPermissionPermanentlyDenied()){
                                SettingDialog.showSettingDialog(RingtoneActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }
                    }).withErrorListener(error -> {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    })
                            .onSameThread()
                            .check();
                }else{
                    setcontactringtone();
                }
            }
        }else{
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (aManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) && (nManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_NONE)){
                Dexter.withContext(this)
                        .withPermissions(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if(report.areAllPermissionsGranted()){
                            setcontactringtone();
                        }
                        if(report.isAnyPermissionPermanentlyDenied()){
                            SettingDialog.showSettingDialog(RingtoneActivity.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(error -> {
                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                })
                        .onSameThread()
                        .check();
            }else{
                setcontactringtone();
            }
        }
    }

    /**
     * Starts the system contact picker; nothing is copied yet. The chosen contact comes back
     * through onActivityResult under CONTACT_CHOOSER_ACTIVITY_CODE, where the copy and the
     * assignment happen.
     */
    private void setcontactringtone() {
        // ACTION_PICK with Contacts.CONTENT_TYPE asks the user for one contact and returns that
        // contact's content Uri as the result data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, CONTACT_CHOOSER_ACTIVITY_CODE);
    }

    /**
     * Completes the contact flow in three steps: copy the tone into a new audio entry, query the
     * picked contact, then write the entry's Uri into that contact's CUSTOM_RINGTONE column. The
     * Q-and-later branch and the older branch differ only in how the copy and the MediaStore row
     * are made; the contact query and update that follow are the same in both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //RESULT CODE
        if (requestCode == CONTACT_CHOOSER_ACTIVITY_CODE && resultCode == Activity.RESULT_OK) {
            // A cancelled picker fails the resultCode test, and a successful result without a Uri
            // is also skipped, so nothing is copied unless a contact was actually chosen.
            if (data.getData() != null) {
                Uri mSelectedContactUri;


                //SET FILE NAME WITH TIMESTAMP SO IT DOESN'T OVERWRITE PREVIOUS ONE
                String ringtoneName = ringtoneTitle + "_" + System.currentTimeMillis();
                // Worked example of the name: title "Dhun" at 12345 ms gives DISPLAY_NAME
                // Dhun_12345.mp3 on Q and later, or the file <external
                // root>/ringtoneworld_nepali/Dhun_12345.mp3 before Q.
                File newFile;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On this path the MediaStore row is created first and the bytes are written
                    // through its Uri, so no file path is built by hand.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneName + ".mp3");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    // The contact copy is filed under the Alarms directory with IS_RINGTONE set,
                    // so RELATIVE_PATH becomes, for example, Alarms/ringtoneworld_nepali.
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_ALARMS + "/" + folderName);

                    // This local shadows the ringtone field. this.ringtone is the resource id,
                    // while this Uri names the same resource through the android.resource scheme,
                    // so ContentResolver can open it as an AssetFileDescriptor.
                    Uri ringtone = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);
                    ContentResolver resolver = getContentResolver();
                    // insert returns the content Uri of the new, still empty audio row. That Uri
                    // is both the copy target and the value later written into the contact.
                    Uri newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                    Log.v(TAG, "New URI:" + newUri);

                    AssetFileDescriptor fd;
                    try {
                        // Mode "r" opens the packaged raw resource for reading. On
                        // FileNotFoundException fd stays null; the createInputStream call below
                        // then fails, and the outer catch only logs it.
                        fd = resolver.openAssetFileDescriptor(ringtone, "r");
                    } catch (FileNotFoundException e) {
                        Log.v(TAG, "FileNotFoundException" + e.getMessage());
                        fd = null;
                    }

                    // Both streams are opened with try-with-resources, so they close even when the
                    // copy fails. Any exception while opening them ends in the outer catch, which
                    // only logs.
                    try (OutputStream output = getContentResolver().openOutputStream(newUri);
                         FileInputStream fin = fd.createInputStream()) {
                        // Copies in 1024-byte chunks and writes exactly the count read each time.
                        // For a 2500-byte tone that is writes of 1024, 1024 and 452 bytes, and
                        // then read returns -1.
                        byte[] buf = new byte[1024];

                        try {
                            int bytesread = 0;
                            while ((bytesread = fin.read(buf)) != -1) {
                                output.write(buf, 0, bytesread);
                            }
                            output.close();
                            output.flush();
                        } catch (IOException e) {
                            Log.v(TAG, "IOException " + e.getMessage());
                        }


                    } catch (Exception ex) {
                        Log.v(TAG, "Exception " + ex.getMessage());
                    }

                    //QUERY TO RETRIEVE CONTACTS
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME};

                    //GET CONTACT URI FROM INTENT
                    mSelectedContactUri = data.getData();
                    // Queries the picked contact Uri with a three-column projection. The
                    // projection order fixes the indexes used below: 0 is _ID, 1 is LOOKUP_KEY, 2
                    // is DISPLAY_NAME.
                    Cursor cursor = getContentResolver().query(mSelectedContactUri, projection, null, null, null);
                    // Moves to the one row that the picker's Uri names; the reads below assume
                    // that row exists.
                    cursor.moveToFirst();
                    try {
                        //GET SELECTED CONTACT ID
                        long contactId = cursor.getLong(0);
                        // Lookup key and display name; the name is used only in the confirmation
                        // toast.
                        String lookup = cursor.getString(1);
                        String name = cursor.getString(2);

                        // Lookup Uri built from the id and lookup key. Here it is used only for
                        // the null check below.
                        Uri rawContactsUri = ContactsContract.Contacts.getLookupUri(contactId, lookup);
                        // Phone._ID is the plain _id column, so this resolves to index 0 again and
                        // id is the same contact id as a string. contactUri is then
                        // Contacts.CONTENT_URI with that id appended, e.g. .../contacts/42 for id
                        // 42.
                        int column = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID);
                        String id = cursor.getString(column);
                        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);

                        //IF CONTACT URI IS NULL RETURN
                        if (rawContactsUri == null) {
                            // Leaves the contact untouched. The finally block still closes the
                            // cursor, but the copied audio row remains.
                            return;
                        }

                        //SETTING CUSTOM RINGTONE TO CONTACT ID
                        ContentValues contactValues = new ContentValues();
                        // CUSTOM_RINGTONE holds a Uri string, here the new MediaStore entry, so
                        // the contact rings with that copy for as long as the entry exists.
                        contactValues.put(RawContacts.CUSTOM_RINGTONE, newUri.toString());
                        contactValues.put(RawContacts.Entity.RAW_CONTACT_ID, contactId);

                        try {

                            // Updates the contact row at contactUri. The toast follows any update
                            // that does not throw, whatever row count it returns; a
                            // NullPointerException is logged instead of crashing the screen.
                            getContentResolver().update(contactUri, contactValues, null, null);
                            Toast.makeText(this, "Ringtone " + ringtoneTitle + " assigned to " + name, Toast.LENGTH_LONG).show();
                        } catch (NullPointerException ex) {
                            Log.v("contact_exception", ex.toString());
                        }
                    } finally {
                        // Closing in finally covers the early return above as well as the normal
                        // path.
                        cursor.close();
                    }

                } else {
                    // Older storage path. The ringer mode is set to normal before copying, so
                    // assigning a contact tone also takes the phone out of silent or vibrate. That
                    // is why the gate asks for notification policy access when Do Not Disturb is
                    // on.
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    // The file goes straight under the external storage root in folderName, e.g.
                    // <root>/ringtoneworld_nepali/Dhun_12345.mp3, which is what the
                    // WRITE_EXTERNAL_STORAGE request in the gate covers.
                    newFile = new File(Environment.getExternalStorageDirectory() + "/" + folderName, ringtoneName + ".mp3");

                    // mkdirs creates the folder on first use. createNewFile below makes an empty
                    // file that FileOutputStream then fills; a failure there is only printed.
                    if (!newFile.getParentFile().exists()) {
                        newFile.getParentFile().mkdirs();
                    }
                    if (!newFile.exists()) {
                        try {
                            newFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);

                    //OPEN FILE DESCRIPTOR
                    AssetFileDescriptor fd = null;
                    try {
                        // Opens the raw resource. A FileNotFoundException is swallowed and fd
                        // stays null.
                        fd = getContentResolver().openAssetFileDescriptor(uri, "r");
                    } catch (FileNotFoundException e) {
                    }

                    // Same chunked copy as the Q branch, into newFile; only IOException is caught
                    // here.
                    try (FileInputStream fis = fd.createInputStream();
                         FileOutputStream fos = new FileOutputStream(newFile)) {
                        byte[] readData = new byte[1024];
                        int i = fis.read(readData);

                        while (i != -1) {
                            fos.write(readData, 0, i);
                            i = fis.read(readData);
                        }

                        fos.close();
                    } catch (IOException io) {
                        io.printStackTrace();
                    }

                    //MEDIA STORE ENTRY FOR THE COPIED FILE
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, ringtoneTitle);
                    // SIZE is read after the copy, so it reflects the bytes actually written.
                    values.put(MediaStore.MediaColumns.SIZE, newFile.length());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                    // getContentUriForPath picks the internal or external audio table from the
                    // path. The delete removes any row already recorded for this exact path, so
                    // the insert that follows leaves a single entry with a fresh Uri.
                    Uri mToneUri = MediaStore.Audio.Media.getContentUriForPath(newFile.getAbsolutePath());
                    getContentResolver().delete(mToneUri, MediaStore.MediaColumns.DATA + "=?", new String[]{newFile.getAbsolutePath()});
                    // newUri is the row for the copied file and becomes the contact's
                    // CUSTOM_RINGTONE below.
                    Uri newUri = getContentResolver().insert(mToneUri, values);

                    //QUERY TO RETRIEVE CONTACTS
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME};

                    //GET CONTACT URI FROM INTENT
                    mSelectedContactUri = data.getData();
                    // From here on, the contact lookup and update repeat the Q branch step for
                    // step.
                    Cursor cursor = getContentResolver().query(mSelectedContactUri, projection, null, null, null);
                    cursor.moveToFirst();
                    try {
                        //GET SELECTED CONTACT ID
                        long contactId = cursor.getLong(0);
                        String lookup = cursor.getString(1);
                        String name = cursor.getString(2);

                        Uri rawContactsUri = ContactsContract.Contacts.getLookupUri(contactId, lookup);
                        int column = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID);
                        String id = cursor.getString(column);
                        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);

                        //IF CONTACT URI IS NULL RETURN
                        if (rawContactsUri == null) {
                            return;
                        }

                        //SETTING CUSTOM RINGTONE TO CONTACT ID
                        ContentValues contactValues = new ContentValues();
                        contactValues.put(RawContacts.CUSTOM_RINGTONE, newUri.toString());
                        contactValues.put(RawContacts.Entity.RAW_CONTACT_ID, contactId);

                        try {

                            getContentResolver().update(contactUri, contactValues, null, null);
                            Toast.makeText(this, "Ringtone " + ringtoneTitle + " assigned to " + name, Toast.LENGTH_LONG).show();
                        } catch (NullPointerException ex) {
                            Log.v("contact_exception", ex.toString());
                        }
                    } finally {
                        cursor.close();
                    }

                }

            }

        }

    }

    /**
     * Installs the tone as the default notification sound. It copies the raw resource into a new
     * timestamped mp3, registers it with MediaStore and passes the resulting Uri to
     * RingtoneManager with TYPE_NOTIFICATION. Its callers are the notification gate's success
     * paths, which have already obtained WRITE_SETTINGS on M and later.
     */
    private void setsmsnotificationtone() {
        String ringtoneName = ringtoneTitle + "_" + System.currentTimeMillis();
        File newFile;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneName + ".mp3");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            // The row is flagged IS_NOTIFICATION and placed in Ringtones/ringtoneworld_nepali,
            // e.g. Ringtones/ringtoneworld_nepali/Dhun_12345.mp3.
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES + "/" + folderName);

            Uri ringtone = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);
            ContentResolver resolver = getContentResolver();
            // The Uri returned by insert is the single handle used both as the copy target and as
            // the new default.
            Uri newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            Log.v(TAG, "New URI:" + newUri);

            AssetFileDescriptor fd;
            try {
                fd = resolver.openAssetFileDescriptor(ringtone, "r");
            } catch (FileNotFoundException e) {
                Log.v(TAG, "FileNotFoundException" + e.getMessage());
                fd = null;
            }

            // Copies into the new row. Failures are logged and execution still continues to the
            // settings step.
            try (OutputStream output = getContentResolver().openOutputStream(newUri);
                 FileInputStream fin = fd.createInputStream()) {
                byte[] buf = new byte[1024];

                try {
                    int bytesread = 0;
                    while ((bytesread = fin.read(buf)) != -1) {
                        output.write(buf, 0, bytesread);
                    }
                    output.close();
                    output.flush();
                } catch (IOException e) {
                    Log.v(TAG, "IOException " + e.getMessage());
                }


            } catch (Exception ex) {
                Log.v(TAG, "openAssetFileDescriptor " + ex.getMessage());
            }
            try {
                // Writes the new default to system settings. Any exception, such as a missing
                // WRITE_SETTINGS grant, shows the fallback toast instead of the success one.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                Toast.makeText(this, "Notification tone set :" + ringtoneTitle, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "Feature is not working on your phone !!", Toast.LENGTH_LONG).show();
            }

        } else {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Setting the ringer to normal also takes the phone out of silent or vibrate, as in
            // the other older branches.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            // Unlike the contact branch, no earlier row for this path is deleted; the timestamped
            // name makes each path new.
            newFile = new File(Environment.getExternalStorageDirectory() + "/" + folderName, ringtoneName + ".mp3");

            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            if (!newFile.exists()) {
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);

            //OPEN FILE DESCRIPTOR
            AssetFileDescriptor fd = null;
            try {
                fd = getContentResolver().openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
            }

            try (FileInputStream fis = fd.createInputStream();
                 FileOutputStream fos = new FileOutputStream(newFile)) {
                byte[] readData = new byte[1024];
                int i = fis.read(readData);

                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);
                }

                fos.close();
            } catch (IOException io) {
                io.printStackTrace();
            }

            //MEDIA STORE ENTRY FOR THE COPIED FILE
            ContentValues values = new ContentValues();
            // IS_NOTIFICATION true and IS_MUSIC false register the row as a notification sound
            // rather than as music.
            values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, ringtoneTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, newFile.length());
            values.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            // The insert and the default-setting call share one catch of Throwable, so a failure
            // in either shows the fallback toast instead of ending the activity.
            try {
                Toast.makeText(this, "Notification tone set :" + ringtoneTitle, Toast.LENGTH_LONG).show();
                Uri mToneUri = MediaStore.Audio.Media.getContentUriForPath(newFile.getAbsolutePath());

                Uri newUri = getContentResolver().insert(mToneUri, values);

                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            } catch (Throwable t) {
                Toast.makeText(this, "Feature is not working", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Installs the tone as the default phone ringtone. It uses the same two storage paths as
     * setsmsnotificationtone, but with TYPE_RINGTONE and IS_RINGTONE.
     */
    private void setdefaultringtone() {
        String ringtoneName = ringtoneTitle + "_" + System.currentTimeMillis();
        File newFile;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneName + ".mp3");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            // For example, RELATIVE_PATH Ringtones/ringtoneworld_nepali together with DISPLAY_NAME
            // Dhun_12345.mp3.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES + "/" + folderName);

            Uri ringtone = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);
            ContentResolver resolver = getContentResolver();
            Uri newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            Log.v(TAG, "New URI:" + newUri);

            AssetFileDescriptor fd;
            try {
                fd = resolver.openAssetFileDescriptor(ringtone, "r");
            } catch (FileNotFoundException e) {
                Log.v(TAG, "openAssetFileDescriptor" + e.getMessage());
                fd = null;
            }

            try (OutputStream output = getContentResolver().openOutputStream(newUri);
                 FileInputStream fin = fd.createInputStream()) {
                byte[] buf = new byte[1024];

                try {
                    int bytesread = 0;
                    while ((bytesread = fin.read(buf)) != -1) {
                        output.write(buf, 0, bytesread);
                    }
                    output.close();
                    output.flush();
                } catch (IOException e) {
                    Log.v(TAG, "IOException 2" + e.getMessage());
                }


            } catch (Exception ex) {
                Log.v(TAG, "Exception " + ex.getMessage());
            }

            try {
                // Stores the new row's Uri as the default ringtone. Without WRITE_SETTINGS this
                // throws and the fallback toast appears.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                Toast.makeText(this, "Ringtone set : " + ringtoneTitle, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "Feature is not working on your phone !!", Toast.LENGTH_LONG).show();
            }

        } else {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Sets the ringer back to normal before copying. With Do Not Disturb on, this needs
            // the notification policy access that ringtoneButtonClick checked for.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            newFile = new File(Environment.getExternalStorageDirectory() + "/" + folderName, ringtoneName + ".mp3");

            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            if (!newFile.exists()) {
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                // With a millisecond timestamp in the name an existing file is unlikely. If one
                // does exist, the copy below overwrites it, because FileOutputStream truncates by
                // default.
                Log.v(TAG, "File exist :"+newFile.getAbsolutePath()+" File Name :"+newFile.getName());
            }

            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);

            //OPEN FILE DESCRIPTOR
            AssetFileDescriptor fd = null;
            try {
                fd = getContentResolver().openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
                Log.d(TAG, "FileNotFoundException"+e.getMessage());
            }

            // Chunked copy into newFile. An IOException is logged, and the MediaStore entry is
            // still created with whatever size the file has at that point.
            try (FileInputStream fis = fd.createInputStream();
                 FileOutputStream fos = new FileOutputStream(newFile)) {
                byte[] readData = new byte[1024];
                int i = fis.read(readData);

                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);
                }

                fos.close();
            } catch (IOException io) {
                Log.d(TAG, "FileOutputStream"+io.getMessage());
                io.printStackTrace();
            }

            //MEDIA STORE ENTRY FOR THE COPIED FILE
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, ringtoneTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, newFile.length());
            values.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
            // Exactly one type flag is true, so the row is registered as a ringtone and not as an
            // alarm, notification or music.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            Log.d(TAG, newFile.getAbsolutePath());

            try {
                Toast.makeText(this, "Ringtone set : " + ringtoneTitle, Toast.LENGTH_LONG).show();
                // No delete precedes this insert; the new Uri goes straight to
                // setActualDefaultRingtoneUri with TYPE_RINGTONE.
                Uri mToneUri = MediaStore.Audio.Media.getContentUriForPath(newFile.getAbsolutePath());
                Uri newUri = getContentResolver().insert(mToneUri, values);
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            } catch (Throwable t) {
                Toast.makeText(this, "Feature is not working", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Installs the tone as the default alarm. Besides calling RingtoneManager, it writes the same
     * Uri directly to Settings.System.ALARM_ALERT; both need the WRITE_SETTINGS grant that
     * alarmButtonClick checks. Unlike the other setters it never changes the ringer mode.
     */
    private void myalarmtone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Name example: Dhun_12345.mp3, stored in Alarms/ringtoneworld_nepali.
            String ringtoneName = ringtoneTitle + "_" + System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneName + ".mp3");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_ALARMS + "/" + folderName);

            Uri ringtone = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);

            ContentResolver resolver = getContentResolver();
            Uri newUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            Log.v(TAG, "New URI:" + newUri);

            AssetFileDescriptor fd;
            try {
                fd = resolver.openAssetFileDescriptor(ringtone, "r");
            } catch (FileNotFoundException e) {
                Log.v(TAG, "FileNotFoundException" + e.getMessage());
                fd = null;
            }

            try (OutputStream output = getContentResolver().openOutputStream(newUri);
                 FileInputStream fin = fd.createInputStream()) {
                byte[] buf = new byte[1024];

                try {
                    int bytesread = 0;
                    while ((bytesread = fin.read(buf)) != -1) {
                        output.write(buf, 0, bytesread);
                    }
                    output.close();
                    output.flush();
                } catch (IOException e) {
                    Log.v(TAG, "openAssetFileDescriptor 2" + e.getMessage());
                }


            } catch (Exception ex) {
                Log.v(TAG, "openAssetFileDescriptor 3" + ex.getMessage());
            }
            try {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                // Writes the alarm key directly, after setActualDefaultRingtoneUri. A failure in
                // either call shows the fallback toast.
                Settings.System.putString(resolver, Settings.System.ALARM_ALERT, newUri.toString());
                Toast.makeText(this, "Alarm Set : " + ringtoneTitle, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Feature is not working on your phone !!", Toast.LENGTH_LONG).show();
            }

        } else {

            // Older path: the folder under the external storage root is created if missing, then
            // the copy goes into mtoneFile.
            File newDir = new File(Environment.getExternalStorageDirectory(), folderName);
            if (!newDir.exists()) {
                newDir.mkdirs();
            }

            // This name has no underscore between title and time: "Dhun" at 12345 gives
            // Dhun12345.mp3.
            String alarmToneName = ringtoneTitle + System.currentTimeMillis();
            String alarmTonePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName;
            // No createNewFile here; the FileOutputStream below creates the file itself.
            File mtoneFile = new File(alarmTonePath + "/", alarmToneName + ".mp3");

            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + this.ringtone);

            AssetFileDescriptor fd = null;
            try {
                fd = getContentResolver().openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
            }

            // Copy errors on this path are swallowed without logging.
            try (FileInputStream fis = fd.createInputStream();
                 FileOutputStream fos = new FileOutputStream(mtoneFile)) {

                byte[] readData = new byte[1024];
                int i = fis.read(readData);

                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);

                }

                fos.close();
            } catch (IOException io) {

            }

            //MEDIA STORE ENTRY FOR THE COPIED FILE
            ContentValues values = new ContentValues();
            // IS_ALARM is the only type flag set on this row.
            values.put(MediaStore.MediaColumns.DATA, mtoneFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, ringtoneTitle);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, mtoneFile.length());
            values.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.IS_ALARM, true);

            Uri mToneUri = MediaStore.Audio.Media.getContentUriForPath(mtoneFile.getAbsolutePath());
            // Clears any existing row for the same path before inserting, as the contact branch
            // does, so the Uri handed to the settings belongs to a single fresh row.
            getContentResolver().delete(mToneUri, MediaStore.MediaColumns.DATA + "=?", new String[]{mtoneFile.getAbsolutePath()});
            Uri newUri = getContentResolver().insert(mToneUri, values);

            // Any Throwable from setting the default or writing ALARM_ALERT is dropped without a
            // toast, so on this path the user sees either the success toast or nothing.
            try {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri
                );
                Settings.System.putString(getContentResolver(), Settings.System.ALARM_ALERT, newUri.toString());
                Toast.makeText(this, "Alarm Set : " + ringtoneTitle, Toast.LENGTH_SHORT).show();

            } catch (Throwable t) {

            }
        }
    }

    /**
     * Pauses preview when the screen leaves the foreground. A paused player reports isPlaying()
     * false, so the next tap takes the idle branch and restarts the tone from the beginning with a
     * new player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native resources of whichever player the field holds at that moment: the empty
        // one from onCreate or the last one created by the play button.
        mediaPlayer.release();
    }
}
