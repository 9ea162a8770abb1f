/*
 * Binds the item_diamond_vip_function layout: a ConstraintLayout root with one ImageView and two
 * TextViews, kept in final fields. inflate creates the view tree, optionally attaches it to a
 * parent and passes the root to bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one missing; otherwise the private constructor stores them
 * all. A binding that is returned therefore never has a null field.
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

public final class ItemDiamondVipFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  private ItemDiamondVipFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondVipFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondVipFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when a parent is given; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_diamond_vip_function, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondVipFunctionBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so the code after the block can name the view that was
      // not found.
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // tv_title is underscored while iv and tv are not; each must match its id in the layout
      // exactly.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root of any type other than ConstraintLayout
      // throws ClassCastException.
      return new ItemDiamondVipFunctionBinding((ConstraintLayout) rootView, iv, tv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
