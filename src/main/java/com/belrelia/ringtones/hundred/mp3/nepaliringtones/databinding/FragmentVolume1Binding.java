/*
 * Holds typed references to the fragment_volume1 layout's RelativeLayout root and its
 * RecyclerView. inflate builds the tree and hands the root to bind, which reuses the root as the
 * FragmentVolume1 field and looks up only idRingtoneRV. If that lookup fails, bind throws with the
 * view's resource name, so any holder it returns has both fields set.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.R;

/**
 * View binding for the fragment_volume1 layout.
 */
public final class FragmentVolume1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final RelativeLayout FragmentVolume1;

  @NonNull
  public final RecyclerView idRingtoneRV;

  private FragmentVolume1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout FragmentVolume1, @NonNull RecyclerView idRingtoneRV) {
    this.rootView = rootView;
    this.FragmentVolume1 = FragmentVolume1;
    this.idRingtoneRV = idRingtoneRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolume1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolume1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_volume1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolume1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      // Taking the root directly avoids a lookup, but a root that is not a RelativeLayout fails
      // here with ClassCastException before the list is searched.
      RelativeLayout FragmentVolume1 = (RelativeLayout) rootView;

      id = R.id.idRingtoneRV;
      RecyclerView idRingtoneRV = (RecyclerView) rootView.findViewById(id);
      if (idRingtoneRV == null) {
        break missingId;
      }

      return new FragmentVolume1Binding((RelativeLayout) rootView, FragmentVolume1, idRingtoneRV);
    }
    // Reached only when idRingtoneRV is absent, so the message always names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
