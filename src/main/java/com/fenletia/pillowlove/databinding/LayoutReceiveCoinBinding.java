/*
 * Gives typed access to the views of the layout_receive_coin layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and either returns a binding that holds all of them or
 * throws, naming the first id it could not find. The root ConstraintLayout also serves as clRoot,
 * so getRoot and clRoot return the same view.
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

public final class LayoutReceiveCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  private LayoutReceiveCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivTop, @NonNull TextView tvDes,
      @NonNull TextView tvPrice, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivTop = ivTop;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutReceiveCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiveCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate uses parent only for layout params, and attaching is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_receive_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiveCoinBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      return new LayoutReceiveCoinBinding((ConstraintLayout) rootView, clRoot, ivTop, tvDes,
          tvPrice, tvSubmit, tvTitle, vBottom);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so a
    // missing tv_price is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
