/*
 * Gives typed access to the fgt_gift_list layout: a custom toolbar row made of plain views, two
 * label TextViews, two Views next to them, and a ViewPager2. Unlike the sibling layouts, this one
 * includes no toolbar binding; vToolbar is a ConstraintLayout. The inflate and bind overloads
 * without a component argument forward to their deprecated counterparts, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills all seven final fields
 * through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_gift_list.
 */
public abstract class FgtGiftListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vGift;

  @NonNull
  public final View vSend;

  @NonNull
  public final ConstraintLayout vToolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The parameters follow field-name order rather than layout order, so subclasses must pass each
   * view in the matching position.
   */
  protected FgtGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReturn, TextView tvGift, TextView tvSend, View vGift, View vSend,
      ConstraintLayout vToolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturn = ivReturn;
    this.tvGift = tvGift;
    this.tvSend = tvSend;
    this.vGift = vGift;
    this.vSend = vSend;
    this.vToolbar = vToolbar;
    this.vp = vp;
  }

  @NonNull
  public static FgtGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params, and the returned view is not
    // attached to it.
    return ViewDataBinding.<FgtGiftListBinding>inflateInternal(inflater, R.layout.fgt_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static FgtGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout params.
    return ViewDataBinding.<FgtGiftListBinding>inflateInternal(inflater, R.layout.fgt_gift_list, null, false, component);
  }

  public static FgtGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.fgt_gift_list as the layout id, so view should be the root of that layout.
    return (FgtGiftListBinding)bind(component, view, R.layout.fgt_gift_list);
  }
}
