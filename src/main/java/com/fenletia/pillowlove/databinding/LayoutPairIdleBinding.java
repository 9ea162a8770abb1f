/*
 * Holds typed references to the five views of the pair-idle layout under a ConstraintLayout root,
 * so callers reach them as fields instead of looking them up by ID. The inflate overloads inflate
 * the layout resource and hand the root to bind. bind looks up each required view and either
 * builds the holder or throws, naming the first view it could not find. Instances do not change
 * once built.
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

public final class LayoutPairIdleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvChangeDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvStart;

  private LayoutPairIdleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvChangeDate, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvChangeDate = tvChangeDate;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // false here and done by addView below, so the returned root is the layout's own root in both
    // cases.
    View root = inflater.inflate(R.layout.layout_pair_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairIdleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break out of the labeled block leaves id
      // naming the view that was missing; checks run in field order and the first absent view is
      // the one reported.
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_change_date;
      TextView tvChangeDate = (TextView) rootView.findViewById(id);
      if (tvChangeDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = (TextView) rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutPairIdleBinding((ConstraintLayout) rootView, ivBg, tvChangeDate, tvDate,
          tvDateLabel, tvStart);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
