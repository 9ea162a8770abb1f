/*
 * Binds the empty_view layout: its ConstraintLayout root, which is also exposed as clEmpty, and
 * the ImageView iv_empty inside it. inflate builds the tree, optionally attaches it and then
 * delegates to bind. bind throws a NullPointerException naming iv_empty if that view is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmpty;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmpty,
      @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind gets the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The labelled block sends a failed lookup to the throw below, with id holding the missing
    // view's ID.
    int id;
    missingId: {
      // This is a root cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here, before id is used.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      // The same root object fills both rootView and clEmpty.
      return new EmptyViewBinding((ConstraintLayout) rootView, clEmpty, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
