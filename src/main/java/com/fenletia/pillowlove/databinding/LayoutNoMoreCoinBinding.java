/*
 * Holds typed handles to an ImageView and four TextViews under the ConstraintLayout root of the
 * layout_no_more_coin view tree. Both inflate methods end in bind, which searches the root for
 * each child id in declaration order. bind stops at the first missing one with a
 * NullPointerException that carries that id's resource name, so no partly filled binding is ever
 * returned.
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

public final class LayoutNoMoreCoinBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout so callers
   * get the concrete type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPopText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  private LayoutNoMoreCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull TextView tvDes, @NonNull TextView tvPopText,
      @NonNull TextView tvSubmit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.tvDes = tvDes;
    this.tvPopText = tvPopText;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMoreCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMoreCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_more_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMoreCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pop_close;
      ImageView ivPopClose = rootView.findViewById(R.id.iv_pop_close);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = rootView.findViewById(R.id.tv_pop_text);
      if (tvPopText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what backs the NonNull
      // marks on the public fields.
      return new LayoutNoMoreCoinBinding((ConstraintLayout) rootView, ivPopClose, tvDes, tvPopText,
          tvSubmit, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // the view's resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
