/*
 * Holds typed handles to an ImageView and two TextViews under the ConstraintLayout root of the
 * layout_not_enough_coin view tree. inflate builds the tree from that layout, adds it to parent
 * when asked, and passes the root to bind. bind looks up the three children by id and constructs
 * the binding only when every lookup succeeds.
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

public final class LayoutNotEnoughCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopSubmit;

  @NonNull
  public final TextView tvPopText;

  private LayoutNotEnoughCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull TextView tvPopSubmit, @NonNull TextView tvPopText) {
    this.rootView = rootView;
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
  public static LayoutNotEnoughCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotEnoughCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is done by addView, so the view is in the
    // parent before bind runs, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_not_enough_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotEnoughCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new LayoutNotEnoughCoinBinding((ConstraintLayout) rootView, ivPopClose, tvPopSubmit,
          tvPopText);
    }
    // A missing view is reported as a NullPointerException, not a null return, so callers of bind
    // or inflate get either a full binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
