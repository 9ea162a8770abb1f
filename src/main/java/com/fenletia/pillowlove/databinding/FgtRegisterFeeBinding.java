/*
 * Gives typed access to the views of the fgt_register_fee layout and creates instances either by
 * inflating that layout or by attaching to a view already inflated from it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fgt_register_fee, and each bind overload
 * ends in the base bind lookup for the same layout, so callers never construct this type directly.
 * The view fields are assigned once in the constructor and never change afterwards.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;

/**
 * Abstract, so an instance comes only from the static factories; FgtRegisterFeeBindingImpl extends
 * it and supplies the constructor arguments.
 */
public abstract class FgtRegisterFeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJoinManNumber;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRmbLabel;

  @NonNull
  public final TextView tvViewVipPrivilege;

  @NonNull
  public final TextView tvWomanNumber;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks
   * (FgtRegisterFeeBindingImpl passes 0). Views are stored in parameter order, so a subclass must
   * pass them in exactly this order; eleven of them are TextViews, so swapping two still compiles
   * but puts the wrong view in a field.
   */
  protected FgtRegisterFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivClose, RecyclerView rvUserList, TextView tvDesc,
      TextView tvHelp, TextView tvJoinManNumber, TextView tvLimit, TextView tvLocation,
      TextView tvNowPrice, TextView tvOldPrice, TextView tvPay, TextView tvRmbLabel,
      TextView tvViewVipPrivilege, TextView tvWomanNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvUserList = rvUserList;
    this.tvDesc = tvDesc;
    this.tvHelp = tvHelp;
    this.tvJoinManNumber = tvJoinManNumber;
    this.tvLimit = tvLimit;
    this.tvLocation = tvLocation;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPay = tvPay;
    this.tvRmbLabel = tvRmbLabel;
    this.tvViewVipPrivilege = tvViewVipPrivilege;
    this.tvWomanNumber = tvWomanNumber;
  }

  @NonNull
  public static FgtRegisterFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever was set with setDefaultComponent, or
    // null when nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FgtRegisterFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FgtRegisterFeeBinding>inflateInternal(inflater, R.layout.fgt_register_fee, root, attachToRoot, component);
  }

  @NonNull
  public static FgtRegisterFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FgtRegisterFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no LayoutParams from a container until the caller adds it
    // to one.
    return ViewDataBinding.<FgtRegisterFeeBinding>inflateInternal(inflater, R.layout.fgt_register_fee, null, false, component);
  }

  /**
   * Use this for a view already inflated from fgt_register_fee; the lookup is keyed on that layout
   * id.
   */
  public static FgtRegisterFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #bind(View)}.
   */
  @Deprecated
  public static FgtRegisterFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding already registered on view if there is one, otherwise it
    // builds one for R.layout.fgt_register_fee. The cast assumes that lookup yields this layout's
    // binding.
    return (FgtRegisterFeeBinding)bind(component, view, R.layout.fgt_register_fee);
  }
}
