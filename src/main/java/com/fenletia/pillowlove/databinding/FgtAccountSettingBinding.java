/*
 * Gives typed access to the views of the fgt_account_setting layout: two ListLabel rows and the
 * included common toolbar. The inflate overloads build that layout from a LayoutInflater, and the
 * bind overloads wrap a view that was already inflated from it. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). A subclass supplies the view references
 * once through the protected constructor.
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

public abstract class FgtAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final ListLabel labelCancelled;

  @NonNull
  public final ListLabel labelPhone;

  /**
   * Holds the include's own binding rather than a view, so toolbar children are reached through
   * this object.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  protected FgtAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLabel labelCancelled, ListLabel labelPhone, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelCancelled = labelCancelled;
    this.labelPhone = labelPhone;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  @Deprecated
  public static FgtAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtAccountSettingBinding>inflateInternal(inflater, R.layout.fgt_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FgtAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static FgtAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgtAccountSettingBinding>inflateInternal(inflater, R.layout.fgt_account_setting, null, false, component);
  }

  public static FgtAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view using the fgt_account_setting layout id, then casts
   * it to this type.
   */
  @Deprecated
  public static FgtAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtAccountSettingBinding)bind(component, view, R.layout.fgt_account_setting);
  }
}
