/*
 * Binds the item_diamond_vip_type layout: a ConstraintLayout root plus six TextViews, exposed as
 * final fields. The root is also exposed a second time as clBg. inflate builds the tree and calls
 * bind, which takes clBg straight from the root and then finds the six TextViews by id in a fixed
 * order. The first TextView it cannot find makes bind throw a NullPointerException naming that id;
 * otherwise all views go to the private constructor. A returned binding therefore has every field
 * set.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemDiamondVipTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBg is the same object as rootView, so changes made through clBg apply to the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMost;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvNowPricePre;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvType;

  private ItemDiamondVipTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull TextView tvDay, @NonNull TextView tvMost,
      @NonNull TextView tvNowPrice, @NonNull TextView tvNowPricePre, @NonNull TextView tvOldPrice,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.tvDay = tvDay;
    this.tvMost = tvMost;
    this.tvNowPrice = tvNowPrice;
    this.tvNowPricePre = tvNowPricePre;
    this.tvOldPrice = tvOldPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, contributes only layout parameters; the inflated root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.item_diamond_vip_type, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondVipTypeBinding bind(@NonNull View rootView) {
    // The root layout doubles as the background container.
    ConstraintLayout clBg = (ConstraintLayout) rootView;

    // id records the TextView currently being looked up; clBg needs no lookup, so it can never be
    // the id named in the error.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_most;
      TextView tvMost = (TextView) rootView.findViewById(id);
      if (tvMost == null) {
        break missingId;
      }

      // tv_now_price and tv_now_price_pre are separate children; if either is missing, the lookups
      // after it are skipped.
      id = R.id.tv_now_price;
      TextView tvNowPrice = (TextView) rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_now_price_pre;
      TextView tvNowPricePre = (TextView) rootView.findViewById(id);
      if (tvNowPricePre == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as clBg; a non-ConstraintLayout root
      // would already have failed at the earlier cast.
      return new ItemDiamondVipTypeBinding((ConstraintLayout) rootView, clBg, tvDay, tvMost,
          tvNowPrice, tvNowPricePre, tvOldPrice, tvType);
    }
    // Only the failed TextView's id reaches here; for example, if tv_most is missing, the message
    // names tv_most's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
