/*
 * Holds the views of the item_register_browser_woman layout: a ConstraintLayout root with a
 * ShapeableImageView, a second ImageView and two TextViews. inflate builds the tree without
 * attaching it, adds it to the parent only when attachToParent is true, and then calls bind. bind
 * searches ivIcon, ivLabel, tvDistance and tvUserName in that order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenletia.pillowlove.R;

public final class ItemRegisterBrowserWomanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvUserName;

  private ItemRegisterBrowserWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull ImageView ivLabel, @NonNull TextView tvDistance,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.tvDistance = tvDistance;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterBrowserWomanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterBrowserWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind gets the inflated root and not the parent. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.item_register_browser_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterBrowserWomanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it holding the first missing id; if
    // ivLabel is absent, the lookups for the two text views are skipped.
    missingId: {
      id = R.id.ivIcon;
      // findViewById infers its type from the assignment, so a view under this id that is not a
      // ShapeableImageView throws ClassCastException instead of being reported as missing.
      ShapeableImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here.
      return new ItemRegisterBrowserWomanBinding((ConstraintLayout) rootView, ivIcon, ivLabel,
          tvDistance, tvUserName);
    }
    // The numeric id of the absent view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
