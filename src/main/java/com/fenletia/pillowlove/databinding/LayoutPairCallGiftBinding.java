/*
 * Holds typed handles to the eight children of the layout_pair_call_gift view tree under its
 * ConstraintLayout root: two ImageViews, a RecyclerView, the app's HorizontalScrollBar, three
 * TextViews and a plain View. Both inflate methods build the tree and pass its root to bind. bind
 * resolves every child by id in field order and builds the instance only when all eight are
 * present. The first absent id ends the search with a NullPointerException naming it.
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
import com.fenletia.pillowlove.view.HorizontalScrollBar;

public final class LayoutPairCallGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final HorizontalScrollBar scroll;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.v_charge.
   */
  @NonNull
  public final View vCharge;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutPairCallGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCharge, @NonNull ImageView ivCoin, @NonNull RecyclerView rv,
      @NonNull HorizontalScrollBar scroll, @NonNull TextView tvCharge, @NonNull TextView tvCoin,
      @NonNull TextView tvSubmit, @NonNull View vCharge) {
    this.rootView = rootView;
    this.ivCharge = ivCharge;
    this.ivCoin = ivCoin;
    this.rv = rv;
    this.scroll = scroll;
    this.tvCharge = tvCharge;
    this.tvCoin = tvCoin;
    this.tvSubmit = tvSubmit;
    this.vCharge = vCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairCallGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairCallGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pair_call_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairCallGiftBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and the first null ends the search. With rv missing, for
    // instance, only iv_charge and iv_coin have been found, id holds R.id.rv, and the message
    // names rv.
    missingId: {
      id = R.id.iv_charge;
      ImageView ivCharge = rootView.findViewById(R.id.iv_charge);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = rootView.findViewById(R.id.iv_coin);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll;
      // findViewById is assigned to the declared type. If the view under R.id.scroll is not a
      // HorizontalScrollBar, the assignment fails with ClassCastException rather than the
      // missing-view error below.
      HorizontalScrollBar scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(R.id.tv_charge);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(R.id.tv_coin);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_charge;
      View vCharge = rootView.findViewById(R.id.v_charge);
      if (vCharge == null) {
        break missingId;
      }

      return new LayoutPairCallGiftBinding((ConstraintLayout) rootView, ivCharge, ivCoin, rv,
          scroll, tvCharge, tvCoin, tvSubmit, vCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
