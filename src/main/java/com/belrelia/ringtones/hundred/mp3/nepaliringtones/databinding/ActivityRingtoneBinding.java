/*
 * Holds typed, non-null references to the eight views of the activity_ringtone layout. The two
 * inflate methods build the tree from the layout and pass its root to bind, and bind can also be
 * given an existing tree. bind looks up the seven child views in a fixed order, stops at the first
 * one that is absent, and throws with that view's resource name. Otherwise it returns a holder
 * whose fields never change afterwards. getRoot hands back the RelativeLayout at the top of the
 * tree.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.R;

/**
 * View binding for the activity_ringtone layout.
 */
public final class ActivityRingtoneBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout when building the holder, so a tree rooted in any
   * other type fails with ClassCastException only after all seven lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final LinearLayout adViewContainer2;

  @NonNull
  public final ImageButton myAlarm;

  @NonNull
  public final ImageButton myContact;

  @NonNull
  public final ImageButton myNotification;

  @NonNull
  public final ImageButton myPlayPause;

  @NonNull
  public final ImageButton myRingtone;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and it does so only after every view has been found, which is what keeps
   * the NonNull annotations on the fields true.
   */
  private ActivityRingtoneBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer2, @NonNull LinearLayout adViewContainer2,
      @NonNull ImageButton myAlarm, @NonNull ImageButton myContact,
      @NonNull ImageButton myNotification, @NonNull ImageButton myPlayPause,
      @NonNull ImageButton myRingtone, @NonNull TextView title) {
    this.rootView = rootView;
    this.adContainer2 = adContainer2;
    this.adViewContainer2 = adViewContainer2;
    this.myAlarm = myAlarm;
    this.myContact = myContact;
    this.myNotification = myNotification;
    this.myPlayPause = myPlayPause;
    this.myRingtone = myRingtone;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment returns a detached tree whose root carries no
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is left to addView so
    // that the value handed to bind is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // The labeled block is the single exit for all seven failed lookups, so adding a view means
    // adding one more id assignment, lookup and break inside it.
    missingId: {
      id = R.id.ad_container2;
      FrameLayout adContainer2 = (FrameLayout) rootView.findViewById(id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.adViewContainer2;
      LinearLayout adViewContainer2 = (LinearLayout) rootView.findViewById(id);
      if (adViewContainer2 == null) {
        break missingId;
      }

      // The five ImageButton lookups run in this order, so if both myAlarm and myRingtone are
      // absent, only myAlarm is named in the exception.
      id = R.id.myAlarm;
      ImageButton myAlarm = (ImageButton) rootView.findViewById(id);
      if (myAlarm == null) {
        break missingId;
      }

      id = R.id.myContact;
      ImageButton myContact = (ImageButton) rootView.findViewById(id);
      if (myContact == null) {
        break missingId;
      }

      id = R.id.myNotification;
      ImageButton myNotification = (ImageButton) rootView.findViewById(id);
      if (myNotification == null) {
        break missingId;
      }

      id = R.id.myPlayPause;
      ImageButton myPlayPause = (ImageButton) rootView.findViewById(id);
      if (myPlayPause == null) {
        break missingId;
      }

      id = R.id.myRingtone;
      ImageButton myRingtone = (ImageButton) rootView.findViewById(id);
      if (myRingtone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRingtoneBinding((RelativeLayout) rootView, adContainer2, adViewContainer2,
          myAlarm, myContact, myNotification, myPlayPause, myRingtone, title);
    }
    // id still holds the value set just before the failed lookup, so getResourceName names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
