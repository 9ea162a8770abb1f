/*
 * Wraps the pop_normal layout in one typed holder: a FrameLayout root holding a close image, the
 * ll_bg LinearLayout, cancel and submit text views, and tv_pop_text. The inflate overloads build
 * the view tree and hand it to bind. bind looks up each child in a fixed order and throws on the
 * first one that is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class PopNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvPopCancel;

  @NonNull
  public final TextView tvPopSubmit;

  @NonNull
  public final TextView tvPopText;

  private PopNormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPopClose,
      @NonNull LinearLayout llBg, @NonNull TextView tvPopCancel, @NonNull TextView tvPopSubmit,
      @NonNull TextView tvPopText) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.llBg = llBg;
    this.tvPopCancel = tvPopCancel;
    this.tvPopSubmit = tvPopSubmit;
    this.tvPopText = tvPopText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching, so the parent only
    // shapes layout params. The explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_pop_close and tv_pop_text are absent, the
      // exception names iv_pop_close, the first id that fails.
      id = R.id.iv_pop_close;
      ImageView ivPopClose = rootView.findViewById(id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_pop_cancel;
      TextView tvPopCancel = rootView.findViewById(id);
      if (tvPopCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_submit;
      TextView tvPopSubmit = rootView.findViewById(id);
      if (tvPopSubmit == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = rootView.findViewById(id);
      if (tvPopText == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a FrameLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new PopNormalBinding((FrameLayout) rootView, ivPopClose, llBg, tvPopCancel,
          tvPopSubmit, tvPopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
