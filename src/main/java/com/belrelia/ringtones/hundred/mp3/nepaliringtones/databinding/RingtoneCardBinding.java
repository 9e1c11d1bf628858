/*
 * Holds typed references to the views of the ringtone_card layout, whose root is a CardView. The
 * inflate methods build the tree and pass its root to bind. bind finds the title, the two images
 * and rel1 by id, and takes the root itself as idRingtoneCard. The first view found absent, in the
 * order idCardTitle, idMenu, idPlayer, rel1, is named in the exception, and otherwise a holder
 * with five final views is returned.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.R;

/**
 * View binding for the ringtone_card layout.
 */
public final class RingtoneCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idCardTitle;

  @NonNull
  public final ImageView idMenu;

  @NonNull
  public final ImageView idPlayer;

  /**
   * The same object as rootView, since the card is the root of this layout.
   */
  @NonNull
  public final CardView idRingtoneCard;

  @NonNull
  public final RelativeLayout rel1;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private RingtoneCardBinding(@NonNull CardView rootView, @NonNull TextView idCardTitle,
      @NonNull ImageView idMenu, @NonNull ImageView idPlayer, @NonNull CardView idRingtoneCard,
      @NonNull RelativeLayout rel1) {
    this.rootView = rootView;
    this.idCardTitle = idCardTitle;
    this.idMenu = idMenu;
    this.idPlayer = idPlayer;
    this.idRingtoneCard = idRingtoneCard;
    this.rel1 = rel1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated card root, not the parent, is what bind receives;
    // attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.ringtone_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // The labeled block gives all four lookups one shared exit to the throw below.
    missingId: {
      id = R.id.idCardTitle;
      TextView idCardTitle = (TextView) rootView.findViewById(id);
      if (idCardTitle == null) {
        break missingId;
      }

      id = R.id.idMenu;
      ImageView idMenu = (ImageView) rootView.findViewById(id);
      if (idMenu == null) {
        break missingId;
      }

      id = R.id.idPlayer;
      ImageView idPlayer = (ImageView) rootView.findViewById(id);
      if (idPlayer == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so it needs no null check; the cast
      // fails with ClassCastException if the root is not a CardView.
      CardView idRingtoneCard = (CardView) rootView;

      id = R.id.rel1;
      RelativeLayout rel1 = (RelativeLayout) rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      return new RingtoneCardBinding((CardView) rootView, idCardTitle, idMenu, idPlayer,
          idRingtoneCard, rel1);
    }
    // The reported name comes from the id set just before the failed lookup; with both idMenu and
    // rel1 absent, only idMenu is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
