/*
 * Binds the pair-pairing layout, exposing its background image and two text views as final fields
 * over a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each view by ID
 * inside the root and returns the filled holder, or throws when any lookup comes back null.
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

import com.fenletia.pillowlove.R;

public final class LayoutPairPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  private LayoutPairPairingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tv = tv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching is a separate addView, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pair_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairPairingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in the order iv_bg, tv, tv_cancel; if, say, tv is absent, id still
      // equals R.id.tv at the break and the message names it.
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all three views were found, so every field of the new holder is
      // non-null.
      return new LayoutPairPairingBinding((ConstraintLayout) rootView, ivBg, tv, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
