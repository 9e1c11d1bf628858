/*
 * BUILDS AND SHOWS A TWO-BUTTON ALERT OVER THE GIVEN ACTIVITY. THE POSITIVE BUTTON CLOSES IT AND
 * OPENS THIS APP'S DETAILS PAGE IN SYSTEM SETTINGS , THE NEGATIVE ONE ONLY CLOSES IT.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

// SHOWN WHEN A PERMISSION IS DENIED FOR GOOD : THE USER CAN ONLY GRANT IT IN THE APP'S SETTINGS
public class SettingDialog {

    public static void showSettingDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Need Permissions")
                .setMessage("This app needs permissions to set ringtones. You can grant them in app settings.")
                .setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI CARRYING THIS APP'S NAME POINTS THE SETTINGS SCREEN AT THIS
                    // APP RATHER THAN AT A LIST OF ALL APPS.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
