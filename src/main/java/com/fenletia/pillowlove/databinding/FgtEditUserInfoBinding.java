/*
 * Declares the fields for fgt_edit_user_info: ten ListLabel views and one toolbar binding. It also
 * declares the inflate and bind factories that produce them. The overloads without a component
 * fetch DataBindingUtil's default component and forward it to the deprecated ones, which hand
 * R.layout.fgt_edit_user_info to the library. The library then builds the subclass that fills
 * every field once through the constructor.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.ListLabel;

/**
 * Typed holder for fgt_edit_user_info. toolbar is the binding of an included layout; the other
 * fields are plain views.
 */
public abstract class FgtEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ListLabel labelBirth;

  @NonNull
  public final ListLabel labelCity;

  @NonNull
  public final ListLabel labelFriend;

  @NonNull
  public final ListLabel labelHeight;

  @NonNull
  public final ListLabel labelIncome;

  @NonNull
  public final ListLabel labelLove;

  @NonNull
  public final ListLabel labelMar;

  @NonNull
  public final ListLabel labelNick;

  @NonNull
  public final ListLabel labelOcc;

  @NonNull
  public final ListLabel labelShape;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Only stores its arguments. The ten ListLabel parameters are in alphabetical order, and toolbar
   * comes last, so the subclass must pass slots in exactly this order.
   */
  protected FgtEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLabel labelBirth, ListLabel labelCity, ListLabel labelFriend, ListLabel labelHeight,
      ListLabel labelIncome, ListLabel labelLove, ListLabel labelMar, ListLabel labelNick,
      ListLabel labelOcc, ListLabel labelShape, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBirth = labelBirth;
    this.labelCity = labelCity;
    this.labelFriend = labelFriend;
    this.labelHeight = labelHeight;
    this.labelIncome = labelIncome;
    this.labelLove = labelLove;
    this.labelMar = labelMar;
    this.labelNick = labelNick;
    this.labelOcc = labelOcc;
    this.labelShape = labelShape;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null default component is passed on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FgtEditUserInfoBinding>inflateInternal(inflater, R.layout.fgt_edit_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FgtEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtEditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned view has no parent, so its XML layout_ attributes are not applied.
    return ViewDataBinding.<FgtEditUserInfoBinding>inflateInternal(inflater, R.layout.fgt_edit_user_info, null, false, component);
  }

  public static FgtEditUserInfoBinding bind(@NonNull View view) {
    // Works on a view inflated from fgt_edit_user_info; the layout id lets the library match it,
    // and the cast narrows the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtEditUserInfoBinding)bind(component, view, R.layout.fgt_edit_user_info);
  }
}
