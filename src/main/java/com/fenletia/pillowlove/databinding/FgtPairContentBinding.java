/*
 * Exposes the fgt_pair_content layout's ProgressBar as a public final field, with static factories
 * to inflate the layout or bind an existing view. Overloads without a component take
 * DataBindingUtil's default and forward to the deprecated ones, which call ViewDataBinding with
 * R.layout.fgt_pair_content.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_pair_content.
 */
public abstract class FgtPairContentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  /**
   * pb is stored after the base constructor runs.
   */
  protected FgtPairContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
  }

  @NonNull
  public static FgtPairContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null, it gives layout parameters and, if attachToRoot is true, receives the
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtPairContentBinding>inflateInternal(inflater, R.layout.fgt_pair_content, root, attachToRoot, component);
  }

  @NonNull
  public static FgtPairContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no attach.
    return ViewDataBinding.<FgtPairContentBinding>inflateInternal(inflater, R.layout.fgt_pair_content, null, false, component);
  }

  public static FgtPairContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class for view, and the result is cast to this type.
    return (FgtPairContentBinding)bind(component, view, R.layout.fgt_pair_content);
  }
}
