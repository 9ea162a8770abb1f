/*
 * Holds a typed handle to the ProgressBar inside the layout_loading view tree. Both inflate
 * methods build the tree and pass its root to bind, which finds the child, throws if it is absent
 * and otherwise builds the instance. bind also accepts a view inflated elsewhere.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.pb = pb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater take layout params from parent without attaching; addView
    // attaches afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(R.id.pb);
      if (pb == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
