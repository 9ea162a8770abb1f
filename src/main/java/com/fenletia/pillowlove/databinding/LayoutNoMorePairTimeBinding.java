/*
 * Holds typed handles to two ImageViews and two TextViews under the ConstraintLayout root of the
 * layout_no_more_pair_time view tree. inflate builds the tree, attaching it to parent only on
 * request, then passes the root to bind. bind resolves each child by id and returns an instance
 * only when all four exist; otherwise it throws, naming the missing id.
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

public final class LayoutNoMorePairTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopSubmit;

  @NonNull
  public final TextView tvPopText;

  private LayoutNoMorePairTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPopClose, @NonNull TextView tvPopSubmit, @NonNull TextView tvPopText) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPopClose = ivPopClose;
    this.tvPopSubmit = tvPopSubmit;
    this.tvPopText = tvPopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMorePairTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMorePairTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the inflater from attaching while
    // parent still supplies layout params. With attachToParent true and a null parent, the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_no_more_pair_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMorePairTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit: each break jumps past the return
    // straight to the throw, with id holding the last id tried.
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

      id = R.id.tv_pop_submit;
      TextView tvPopSubmit = rootView.findViewById(R.id.tv_pop_submit);
      if (tvPopSubmit == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = rootView.findViewById(R.id.tv_pop_text);
      if (tvPopText == null) {
        break missingId;
      }

      return new LayoutNoMorePairTimeBinding((ConstraintLayout) rootView, iv, ivPopClose,
          tvPopSubmit, tvPopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
