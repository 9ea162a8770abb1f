/*
 * Gives typed access to the views of the fgt_phone_login layout through an abstract
 * ViewDataBinding whose final fields are set once by its constructor. Static factories either
 * inflate the layout or wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component on to the overloads that take one. Those
 * overloads hand R.layout.fgt_phone_login to ViewDataBinding, and the subclass supplies the
 * resolved views.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_phone_login. clPb and toolbar are bindings of included layouts; the other
 * fields are plain views.
 */
public abstract class FgtPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  /**
   * Views arrive in the order the subclass casts them. _localFieldCount is the number of
   * observable fields the subclass tracks, and the Impl passes 0.
   */
  protected FgtPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, EditText etCode, EditText etPhone, ImageView ivPhoneClear,
      CommonToolbarBinding toolbar, TextView tvGetCode, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivPhoneClear = ivPhoneClear;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params, and the caller adds the view later.
   */
  @NonNull
  public static FgtPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers that bring their own binding component use this overload; the other inflate overloads
   * reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static FgtPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtPhoneLoginBinding>inflateInternal(inflater, R.layout.fgt_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FgtPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPhoneLoginBinding>inflateInternal(inflater, R.layout.fgt_phone_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from fgt_phone_login. The cast at the end relies on view being
   * that layout's root.
   */
  public static FgtPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtPhoneLoginBinding)bind(component, view, R.layout.fgt_phone_login);
  }
}
