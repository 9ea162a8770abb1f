/*
 * Binds the common_toolbar layout, a ConstraintLayout root containing three image views and three
 * text views. inflate creates the tree and optionally adds it to a parent, then defers to bind.
 * bind resolves the six children by ID and throws a NullPointerException naming the first missing
 * one. The root is exposed twice, through getRoot and through the toolbar field, since the toolbar
 * is the root itself. FgtAccountCancelledBindingImpl builds this binding from the included view it
 * finds under the toolbar ID.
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

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftToolbar;

  @NonNull
  public final ImageView ivRightToLeftTv;

  @NonNull
  public final ImageView ivRightToolbar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLeftToolbar;

  @NonNull
  public final TextView tvRightToolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * bind passes the same object as both rootView and toolbar.
   */
  private CommonToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftToolbar,
      @NonNull ImageView ivRightToLeftTv, @NonNull ImageView ivRightToolbar,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvLeftToolbar,
      @NonNull TextView tvRightToolbar, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.ivLeftToolbar = ivLeftToolbar;
    this.ivRightToLeftTv = ivRightToLeftTv;
    this.ivRightToolbar = ivRightToolbar;
    this.toolbar = toolbar;
    this.tvLeftToolbar = tvLeftToolbar;
    this.tvRightToolbar = tvRightToolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind receives the
    // toolbar root and not the parent.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_left_toolbar;
      ImageView ivLeftToolbar = rootView.findViewById(R.id.iv_left_toolbar);
      if (ivLeftToolbar == null) {
        break missingId;
      }

      id = R.id.iv_right_to_left_tv;
      ImageView ivRightToLeftTv = rootView.findViewById(R.id.iv_right_to_left_tv);
      if (ivRightToLeftTv == null) {
        break missingId;
      }

      id = R.id.iv_right_toolbar;
      ImageView ivRightToolbar = rootView.findViewById(R.id.iv_right_toolbar);
      if (ivRightToolbar == null) {
        break missingId;
      }

      // The root view itself is the toolbar.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      // The toolbar step above made no lookup and left id unchanged, so id is set again here
      // before the next lookup.
      id = R.id.tv_left_toolbar;
      TextView tvLeftToolbar = rootView.findViewById(R.id.tv_left_toolbar);
      if (tvLeftToolbar == null) {
        break missingId;
      }

      id = R.id.tv_right_toolbar;
      TextView tvRightToolbar = rootView.findViewById(R.id.tv_right_toolbar);
      if (tvRightToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(R.id.tv_title_toolbar);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The root is handed over both as rootView and as toolbar. A root that is not a
      // ConstraintLayout would already have failed at the toolbar cast with ClassCastException.
      return new CommonToolbarBinding((ConstraintLayout) rootView, ivLeftToolbar, ivRightToLeftTv,
          ivRightToolbar, toolbar, tvLeftToolbar, tvRightToolbar, tvTitleToolbar);
    }
    // id names the lookup that broke out. For example, if tv_left_toolbar is missing, the three
    // image views were found and tv_left_toolbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
