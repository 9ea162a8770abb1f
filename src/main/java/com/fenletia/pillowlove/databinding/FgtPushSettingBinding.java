/*
 * Gives typed access to the four switches, the description text and the included toolbar of
 * fgt_push_setting. Each field is set once in the constructor and never changes. Static inflate
 * and bind factories create the binding: the overloads without a component argument forward
 * DataBindingUtil's default component, and the others pass R.layout.fgt_push_setting to
 * ViewDataBinding.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_push_setting. toolbar is the binding of an included layout; the other
 * fields are plain views.
 */
public abstract class FgtPushSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch sChatMsg;

  @NonNull
  public final Switch sLike;

  @NonNull
  public final Switch sPair;

  @NonNull
  public final Switch sVisitor;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvDes;

  /**
   * Views arrive in the order the subclass casts them. _localFieldCount is 0 from the Impl, which
   * observes no fields.
   */
  protected FgtPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch sChatMsg, Switch sLike, Switch sPair, Switch sVisitor, CommonToolbarBinding toolbar,
      TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sChatMsg = sChatMsg;
    this.sLike = sLike;
    this.sPair = sPair;
    this.sVisitor = sVisitor;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
  }

  /**
   * With attachToRoot true the view is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static FgtPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtPushSettingBinding>inflateInternal(inflater, R.layout.fgt_push_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added.
   */
  @NonNull
  public static FgtPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPushSettingBinding>inflateInternal(inflater, R.layout.fgt_push_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from fgt_push_setting; the cast relies on that.
   */
  public static FgtPushSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers with their own binding component use this overload; the overload above reaches it with
   * the default component.
   */
  @Deprecated
  public static FgtPushSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtPushSettingBinding)bind(component, view, R.layout.fgt_push_setting);
  }
}
