/*
 * Gives typed access to the four child views of the pair-not-found layout: a background image and
 * three text views under a ConstraintLayout root. The inflate overloads create the view tree and
 * delegate to bind, which resolves every view by ID in field order. If a view is absent, bind
 * fails with a NullPointerException naming the first one missing. The layout's root must stay a
 * ConstraintLayout, since bind casts it without a check.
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

public final class LayoutPairNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  private LayoutPairNotFoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tv, @NonNull TextView tvCancel, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added as the parent's last child; the one-argument
    // overload passes a null parent, so the root then gets no layout params from a parent.
    View root = inflater.inflate(R.layout.layout_pair_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_change;
      TextView tvChange = (TextView) rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      return new LayoutPairNotFoundBinding((ConstraintLayout) rootView, ivBg, tv, tvCancel,
          tvChange);
    }
    // The exception carries the resource name: for example, a text ID missing from the layout
    // yields a message ending in that ID's full name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
