/*
 * Holds typed references to the fragment_volume2 layout's FrameLayout root and its RecyclerView.
 * inflate builds the tree and passes its root to bind, which uses the root itself as the
 * FragmentVolume2 field and searches the tree only for idRingtoneRV2. bind either returns a fully
 * filled holder or throws, naming the missing list.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.R;

/**
 * View binding for the fragment_volume2 layout.
 */
public final class FragmentVolume2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same view as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final FrameLayout FragmentVolume2;

  @NonNull
  public final RecyclerView idRingtoneRV2;

  private FragmentVolume2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FragmentVolume2, @NonNull RecyclerView idRingtoneRV2) {
    this.rootView = rootView;
    this.FragmentVolume2 = FragmentVolume2;
    this.idRingtoneRV2 = idRingtoneRV2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolume2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolume2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the root's layout params; attaching is done by addView so
    // that bind sees the layout's own root.
    View root = inflater.inflate(R.layout.fragment_volume2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolume2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      // The root itself is used without a lookup, so this view can never be the one reported
      // missing; a root of another type fails here with ClassCastException.
      FrameLayout FragmentVolume2 = (FrameLayout) rootView;

      id = R.id.idRingtoneRV2;
      RecyclerView idRingtoneRV2 = (RecyclerView) rootView.findViewById(id);
      if (idRingtoneRV2 == null) {
        break missingId;
      }

      return new FragmentVolume2Binding((FrameLayout) rootView, FragmentVolume2, idRingtoneRV2);
    }
    // Only the idRingtoneRV2 lookup jumps here, so the message names that list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
