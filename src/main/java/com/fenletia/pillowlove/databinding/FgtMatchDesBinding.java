/*
 * Exposes the fgt_match_des layout as a toolbar binding and a text view, with static factories
 * that inflate the layout or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which call into
 * ViewDataBinding with R.layout.fgt_match_des.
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

/**
 * Typed holder for fgt_match_des. toolbar is the binding of an included layout; the other fields
 * are plain views.
 */
public abstract class FgtMatchDesBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvNext;

  /**
   * toolbar arrives as a binding object built by the subclass, not as a raw view.
   */
  protected FgtMatchDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding toolbar, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FgtMatchDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout parameters and, if attachToRoot is true, receives the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMatchDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtMatchDesBinding>inflateInternal(inflater, R.layout.fgt_match_des, root, attachToRoot, component);
  }

  @NonNull
  public static FgtMatchDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMatchDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return ViewDataBinding.<FgtMatchDesBinding>inflateInternal(inflater, R.layout.fgt_match_des, null, false, component);
  }

  public static FgtMatchDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtMatchDesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the matching binding is created for view, then casts it to this
    // type.
    return (FgtMatchDesBinding)bind(component, view, R.layout.fgt_match_des);
  }
}
