/*
 * Holds typed handles to two ImageViews and three TextViews under the ConstraintLayout root of the
 * layout_no_more_pair_time_can_upgrade view tree. Callers either inflate the layout through one of
 * the inflate methods or pass an existing root to bind; both paths end in bind. bind checks the
 * five children in a fixed order and returns only a complete binding, or else throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutNoMorePairTimeCanUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopBuyTime;

  @NonNull
  public final TextView tvPopSubmit;

  @NonNull
  public final TextView tvPopText;

  private LayoutNoMorePairTimeCanUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView ivPopClose, @NonNull TextView tvPopBuyTime,
      @NonNull TextView tvPopSubmit, @NonNull TextView tvPopText) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPopClose = ivPopClose;
    this.tvPopBuyTime = tvPopBuyTime;
    this.tvPopSubmit = tvPopSubmit;
    this.tvPopText = tvPopText;
  }

  /**
   * Returns the view bind was given. Each field was found by findViewById on it, so each field is
   * that view or one of its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMorePairTimeCanUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMorePairTimeCanUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_more_pair_time_can_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMorePairTimeCanUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if only tv_pop_submit is missing, the first three lookups succeed and id is
    // R.id.tv_pop_submit when the check breaks. tv_pop_text is never searched, and the exception
    // names tv_pop_submit.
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

      id = R.id.tv_pop_buy_time;
      TextView tvPopBuyTime = rootView.findViewById(R.id.tv_pop_buy_time);
      if (tvPopBuyTime == null) {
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

      return new LayoutNoMorePairTimeCanUpgradeBinding((ConstraintLayout) rootView, iv, ivPopClose,
          tvPopBuyTime, tvPopSubmit, tvPopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
