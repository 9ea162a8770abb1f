/*
 * Holds the views of the item_pair_history layout: a ConstraintLayout root and six child views
 * found by id. The inflate overloads build the view tree without attaching it and optionally add
 * the root to a parent. Both then hand the root to bind, which looks up each required id in a
 * fixed order. If an id is absent, bind throws a NullPointerException that names the first missing
 * id. The constructor is private, so callers obtain an instance only through inflate or bind.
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

public final class ItemPairHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vIv;

  @NonNull
  public final View vName;

  @NonNull
  public final View vTime;

  private ItemPairHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View vIv, @NonNull View vName,
      @NonNull View vTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vIv = vIv;
    this.vName = vName;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the value handed to bind is the inflated
    // root and never the parent. Passing parent still lets the root's layout params be taken from
    // it. When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_pair_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // absent one. For example, if tv_name is missing, id equals R.id.tv_name and the lookups for
    // tv_time through v_time never run.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_iv;
      View vIv = rootView.findViewById(id);
      if (vIv == null) {
        break missingId;
      }

      id = R.id.v_name;
      View vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_time;
      View vTime = rootView.findViewById(id);
      if (vTime == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ItemPairHistoryBinding((ConstraintLayout) rootView, iv, tvName, tvTime, vIv, vName,
          vTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.fenletia.pillowlove:id/tv_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
