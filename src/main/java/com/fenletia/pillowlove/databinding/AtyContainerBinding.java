/*
 * Binds the container layout, a ConstraintLayout root holding one FragmentContainerView. inflate
 * loads the layout and passes it to bind. bind looks up that single child by ID and throws a
 * NullPointerException naming it if it is not present.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class AtyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fgtContainer;

  /**
   * Only bind constructs this, after confirming that fgt_container exists.
   */
  private AtyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fgtContainer) {
    this.rootView = rootView;
    this.fgtContainer = fgtContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the call returns the layout's root; a given parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.aty_container, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyContainerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means fgt_container was missing.
    missingId: {
      id = R.id.fgt_container;
      FragmentContainerView fgtContainer = rootView.findViewById(id);
      if (fgtContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AtyContainerBinding((ConstraintLayout) rootView, fgtContainer);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
