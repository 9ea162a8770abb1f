/*
 * Holds typed handles to two ImageViews and four TextViews under the ConstraintLayout root of the
 * layout_pair_dislike_you view tree. inflate builds the tree, optionally attaches it to parent,
 * and passes the root to bind. bind searches the root for the six children in declaration order.
 * It returns a binding only when all six exist and otherwise throws a NullPointerException naming
 * the first missing id.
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

public final class LayoutPairDislikeYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopLeft;

  @NonNull
  public final TextView tvPopRight;

  @NonNull
  public final TextView tvPopText;

  @NonNull
  public final TextView tvTime;

  private LayoutPairDislikeYouBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPopClose, @NonNull TextView tvPopLeft, @NonNull TextView tvPopRight,
      @NonNull TextView tvPopText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPopClose = ivPopClose;
    this.tvPopLeft = tvPopLeft;
    this.tvPopRight = tvPopRight;
    this.tvPopText = tvPopText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairDislikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairDislikeYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView lets parent shape the layout params
    // whether or not the view is attached; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_pair_dislike_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairDislikeYouBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the failed view.
    // For example, a missing tv_pop_right leaves R.id.tv_pop_right there, and tv_pop_text and
    // tv_time are never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_pop_close;
      ImageView ivPopClose = rootView.findViewById(R.id.iv_pop_close);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.tv_pop_left;
      TextView tvPopLeft = rootView.findViewById(R.id.tv_pop_left);
      if (tvPopLeft == null) {
        break missingId;
      }

      id = R.id.tv_pop_right;
      TextView tvPopRight = rootView.findViewById(R.id.tv_pop_right);
      if (tvPopRight == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = rootView.findViewById(R.id.tv_pop_text);
      if (tvPopText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException after all six lookups succeed.
      return new LayoutPairDislikeYouBinding((ConstraintLayout) rootView, iv, ivPopClose, tvPopLeft,
          tvPopRight, tvPopText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
