/*
 * Binds the media picker layout: a list, a nested toolbar binding and a next text view under a
 * ConstraintLayout root. inflate loads the layout and calls bind. bind checks the three children
 * in order, wrapping the toolbar view in its own binding before the last lookup. If one is absent,
 * it throws a NullPointerException naming its ID.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class AtyMediaPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding, not a view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvNext;

  private AtyMediaPickerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull CommonToolbarBinding toolbar, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than the parent, which only contributes layout params.
    View root = inflater.inflate(R.layout.aty_media_picker, parent, false);
    // Requires a non-null parent when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMediaPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only the nested binding needs its concrete contents.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown inside CommonToolbarBinding.bind propagates from here, and tv_next is
      // then never checked.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AtyMediaPickerBinding((ConstraintLayout) rootView, rv, binding_toolbar, tvNext);
    }
    // Example: with tv_next absent, rv and the toolbar pass, id holds R.id.tv_next, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
