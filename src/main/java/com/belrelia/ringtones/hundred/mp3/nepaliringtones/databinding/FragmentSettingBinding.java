/*
 * Holds typed references to the three image buttons of the fragment_setting layout and to its
 * RelativeLayout root. The inflate methods build the tree and pass its root to bind, which may
 * also be called on an existing tree. bind finds the buttons in the order idPrivacy, idRateUs,
 * idShare and throws at the first one that is absent. When all three are found, it returns a
 * holder whose fields are final.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.R;

/**
 * View binding for the fragment_setting layout.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind only casts to RelativeLayout after the three buttons are found, so a
   * wrongly typed root surfaces as ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idPrivacy;

  @NonNull
  public final ImageButton idRateUs;

  @NonNull
  public final ImageButton idShare;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idPrivacy, @NonNull ImageButton idRateUs,
      @NonNull ImageButton idShare) {
    this.rootView = rootView;
    this.idPrivacy = idPrivacy;
    this.idRateUs = idRateUs;
    this.idShare = idShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; when attaching is asked
    // for, addView does it, and a parent is needed in that case.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // A lookup that returns null breaks to the throw below, so at most one missing button is ever
    // reported per call.
    missingId: {
      id = R.id.idPrivacy;
      ImageButton idPrivacy = (ImageButton) rootView.findViewById(id);
      if (idPrivacy == null) {
        break missingId;
      }

      id = R.id.idRateUs;
      ImageButton idRateUs = (ImageButton) rootView.findViewById(id);
      if (idRateUs == null) {
        break missingId;
      }

      id = R.id.idShare;
      ImageButton idShare = (ImageButton) rootView.findViewById(id);
      if (idShare == null) {
        break missingId;
      }

      return new FragmentSettingBinding((RelativeLayout) rootView, idPrivacy, idRateUs, idShare);
    }
    // The message carries the full resource name of the id recorded before the failed lookup, for
    // example one ending in ":id/idShare" when only the share button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
