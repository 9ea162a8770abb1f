/*
 * Exposes the fgt_pair layout's root ConstraintLayout, a FrameLayout and a toolbar binding as
 * public final fields, with static factories to inflate the layout or bind an existing view.
 * Factories without a component use DataBindingUtil's default and forward to the deprecated
 * overloads, which call ViewDataBinding with R.layout.fgt_pair.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_pair. toolbar is the binding of an included layout; the other fields are
 * plain views.
 */
public abstract class FgtPairBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * clRoot is the layout's root view itself, so no separate root field is kept.
   */
  protected FgtPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout fl, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.fl = fl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null, it provides layout parameters and, if attachToRoot is true, receives
    // the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtPairBinding>inflateInternal(inflater, R.layout.fgt_pair, root, attachToRoot, component);
  }

  @NonNull
  public static FgtPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<FgtPairBinding>inflateInternal(inflater, R.layout.fgt_pair, null, false, component);
  }

  public static FgtPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class created for view, and the result is cast to this type.
    return (FgtPairBinding)bind(component, view, R.layout.fgt_pair);
  }
}
