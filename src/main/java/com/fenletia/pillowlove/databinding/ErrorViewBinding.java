/*
 * Binds the error_view layout: a ConstraintLayout root, also exposed as clError, containing an
 * ImageView and a TextView. inflate builds the tree and optionally adds it to a parent, then bind
 * resolves both children by ID. If a child is absent, bind throws a NullPointerException naming
 * the first missing one, so callers can rely on every field being non-null.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clError,
      @NonNull ImageView ivError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.clError = clError;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is a root cast, not a lookup: a root of another type throws ClassCastException before
      // any ID is recorded.
      ConstraintLayout clError = (ConstraintLayout) rootView;

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(R.id.iv_error);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, clError, ivError, tvError);
    }
    // For example, if tv_error is missing, iv_error was found first, so tv_error's resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
