/*
 * Wraps the base_layout view tree, a LinearLayout root with a StatusView child, and gives typed
 * access to both. inflate builds the tree and bind checks and wraps it.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.StatusView;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusView statusView;

  private BaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled below, so bind gets the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // The labelled block lets a failed lookup break out with id still set, so the exception can
    // name the missing view. With only one lookup, that name is always status_view.
    int id;
    missingId: {
      id = R.id.status_view;
      StatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      return new BaseLayoutBinding((LinearLayout) rootView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
