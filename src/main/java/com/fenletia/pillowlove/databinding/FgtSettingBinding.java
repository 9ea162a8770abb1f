/*
 * Gives typed access to the views of the fgt_setting layout: seven ListLabel rows, a nested
 * toolbar binding and two TextViews. Every factory resolves to R.layout.fgt_setting, either by
 * inflating it through ViewDataBinding.inflateInternal or by looking up a binding for an existing
 * view. The component-free overloads pass DataBindingUtil's default component, and the overloads
 * that take it as a plain Object are deprecated.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.ListLabel;

public abstract class FgtSettingBinding extends ViewDataBinding {
  /**
   * ListLabel is the app's own view type. Each row is exposed directly, so callers set its
   * listeners and content themselves.
   */
  @NonNull
  public final ListLabel labelAccount;

  @NonNull
  public final ListLabel labelBlacklist;

  @NonNull
  public final ListLabel labelCache;

  @NonNull
  public final ListLabel labelFeedback;

  @NonNull
  public final ListLabel labelPrivacyPolicy;

  @NonNull
  public final ListLabel labelPush;

  @NonNull
  public final ListLabel labelUserAgreement;

  /**
   * A binding for an included toolbar layout, not a View; its inner views are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Seven parameters share the ListLabel type, so the order here is the only thing tying a slot to
   * its field. A reordered subclass call compiles and binds the wrong row.
   */
  protected FgtSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListLabel labelAccount, ListLabel labelBlacklist, ListLabel labelCache, ListLabel labelFeedback,
      ListLabel labelPrivacyPolicy, ListLabel labelPush, ListLabel labelUserAgreement,
      CommonToolbarBinding toolbar, TextView tvLogout, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelAccount = labelAccount;
    this.labelBlacklist = labelBlacklist;
    this.labelCache = labelCache;
    this.labelFeedback = labelFeedback;
    this.labelPrivacyPolicy = labelPrivacyPolicy;
    this.labelPush = labelPush;
    this.labelUserAgreement = labelUserAgreement;
    this.toolbar = toolbar;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FgtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FgtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FgtSettingBinding>inflateInternal(inflater, R.layout.fgt_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FgtSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FgtSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets LayoutParams only when the caller adds it to a
    // container.
    return ViewDataBinding.<FgtSettingBinding>inflateInternal(inflater, R.layout.fgt_setting, null, false, component);
  }

  public static FgtSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #bind(View)}.
   */
  @Deprecated
  public static FgtSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already registered on view when present, otherwise creates one for
    // R.layout.fgt_setting.
    return (FgtSettingBinding)bind(component, view, R.layout.fgt_setting);
  }
}
