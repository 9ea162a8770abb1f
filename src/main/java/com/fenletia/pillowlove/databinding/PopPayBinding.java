/*
 * Wraps the pop_pay layout in a typed holder: a ConstraintLayout root with a Button, six
 * ImageViews, three LinearLayouts (ll_alipay, ll_wechat, ll_more_type), three TextViews, a Space
 * and a plain View vBg. Both inflate overloads produce the tree and pass it to bind, which checks
 * all fifteen child ids in a fixed order before building the holder. A missing child stops the
 * scan at that id, and the resulting NullPointerException names it, so no holder is ever built
 * with an absent view.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class PopPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopBuy;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivMoreType;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final ImageView ivWechatSelect;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llMoreType;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class carrying the v_bg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Parameter order matches both the field list and the call in bind. Reordering the same-typed
   * ImageView or LinearLayout parameters would silently swap fields rather than fail to compile.
   */
  private PopPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPopBuy,
      @NonNull ImageView ivAli, @NonNull ImageView ivAliSelect, @NonNull ImageView ivMoreType,
      @NonNull ImageView ivPopClose, @NonNull ImageView ivWechatSelect, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llMoreType,
      @NonNull LinearLayout llWechat, @NonNull Space space, @NonNull TextView tvMoney,
      @NonNull TextView tvMoreType, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnPopBuy = btnPopBuy;
    this.ivAli = ivAli;
    this.ivAliSelect = ivAliSelect;
    this.ivMoreType = ivMoreType;
    this.ivPopClose = ivPopClose;
    this.ivWechatSelect = ivWechatSelect;
    this.ivWx = ivWx;
    this.llAlipay = llAlipay;
    this.llMoreType = llMoreType;
    this.llWechat = llWechat;
    this.space = space;
    this.tvMoney = tvMoney;
    this.tvMoreType = tvMoreType;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so a parent, when present, only provides layout params.
    // Attachment happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pop_buy;
      Button btnPopBuy = rootView.findViewById(id);
      if (btnPopBuy == null) {
        break missingId;
      }

      // Ids are checked in this sequence rather than in layout order: with both ivAli and
      // ll_wechat absent, the message names ivAli because it is checked first.
      id = R.id.ivAli;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_ali_select;
      ImageView ivAliSelect = rootView.findViewById(id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.iv_more_type;
      ImageView ivMoreType = rootView.findViewById(id);
      if (ivMoreType == null) {
        break missingId;
      }

      id = R.id.iv_pop_close;
      ImageView ivPopClose = rootView.findViewById(id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.iv_wechat_select;
      ImageView ivWechatSelect = rootView.findViewById(id);
      if (ivWechatSelect == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_more_type;
      LinearLayout llMoreType = rootView.findViewById(id);
      if (llMoreType == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      // The Space is looked up by the plain id space, and a missing Space fails the whole bind
      // just like any other child.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_type;
      TextView tvMoreType = rootView.findViewById(id);
      if (tvMoreType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means all fifteen ids resolved
      // under rootView.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; binding another root type throws
      // ClassCastException instead of the missing-view exception.
      return new PopPayBinding((ConstraintLayout) rootView, btnPopBuy, ivAli, ivAliSelect,
          ivMoreType, ivPopClose, ivWechatSelect, ivWx, llAlipay, llMoreType, llWechat, space,
          tvMoney, tvMoreType, tvTitle, vBg);
    }
    // getResourceName turns the failing int id into its resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
