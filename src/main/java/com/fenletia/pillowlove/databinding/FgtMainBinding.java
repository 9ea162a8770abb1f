/*
 * Typed holder for fgt_main with two references: a BottomBar and a FrameLayout container. Every
 * inflate and bind overload passes R.layout.fgt_main to ViewDataBinding, which builds the subclass
 * registered for that layout, and the overloads without a component use DataBindingUtil's default
 * one.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.BottomBar;

/**
 * Typed holder for fgt_main.
 */
public abstract class FgtMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout fgtContainer;

  /**
   * Stores the two views as given. The fields are final, so they are fixed for the life of the
   * holder.
   */
  protected FgtMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, FrameLayout fgtContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.fgtContainer = fgtContainer;
  }

  @NonNull
  public static FgtMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless installed via DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FgtMainBinding>inflateInternal(inflater, R.layout.fgt_main, root, attachToRoot, component);
  }

  @NonNull
  public static FgtMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<FgtMainBinding>inflateInternal(inflater, R.layout.fgt_main, null, false, component);
  }

  public static FgtMainBinding bind(@NonNull View view) {
    // view should be the root of an inflated fgt_main tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for this layout id.
    return (FgtMainBinding)bind(component, view, R.layout.fgt_main);
  }
}
