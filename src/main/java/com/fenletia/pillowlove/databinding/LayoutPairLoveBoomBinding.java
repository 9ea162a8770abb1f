/*
 * Binds the love-boom layout: its root ConstraintLayout plus an image and two text views, exposed
 * as final fields. inflate creates the view tree from the layout resource and passes the root to
 * bind. bind resolves the child views by ID and either returns a holder or throws naming the
 * missing one.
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

public final class LayoutPairLoveBoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBoom;

  @NonNull
  public final TextView tvBoom;

  @NonNull
  public final TextView tvBoomLabel;

  private LayoutPairLoveBoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBoom, @NonNull TextView tvBoom,
      @NonNull TextView tvBoomLabel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBoom = ivBoom;
    this.tvBoom = tvBoom;
    this.tvBoomLabel = tvBoomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairLoveBoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairLoveBoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pair_love_boom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairLoveBoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup and no null check; a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-ID error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_boom;
      ImageView ivBoom = (ImageView) rootView.findViewById(id);
      if (ivBoom == null) {
        break missingId;
      }

      id = R.id.tv_boom;
      TextView tvBoom = (TextView) rootView.findViewById(id);
      if (tvBoom == null) {
        break missingId;
      }

      id = R.id.tv_boom_label;
      TextView tvBoomLabel = (TextView) rootView.findViewById(id);
      if (tvBoomLabel == null) {
        break missingId;
      }

      return new LayoutPairLoveBoomBinding((ConstraintLayout) rootView, clRoot, ivBoom, tvBoom,
          tvBoomLabel);
    }
    // Reached only by a break; id then holds the last ID tried, which is the one findViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
