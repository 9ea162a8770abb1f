/*
 * Gives typed access to the views of the layout_vip layout: close and top images, a RecyclerView,
 * old and current price texts, an upgrade text and a bottom view. inflate builds the tree and
 * passes its root to bind. bind finds each required child by id in a fixed order and returns a
 * complete binding, or throws, naming the first missing id. clRoot is the root view itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class LayoutVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned the root in bind, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottom;

  private LayoutVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull RecyclerView rv,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvUpgrade,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.rv = rv;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvUpgrade = tvUpgrade;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached from any container, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // bind only finds rv and does not give it an adapter or layout manager, so the caller must
      // supply both before it shows items.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      return new LayoutVipBinding((ConstraintLayout) rootView, clRoot, ivClose, ivTop, rv,
          tvOldPrice, tvPrice, tvUpgrade, vBottom);
    }
    // Builds the exception message from the resource name of the first id not found, for example a
    // layout without tv_old_price reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
