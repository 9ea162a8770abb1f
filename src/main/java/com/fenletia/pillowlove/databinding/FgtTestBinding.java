/*
 * Gives typed access to the fgt_test layout, whose single exposed view is a FlowViewGroup.
 * Instances come from the static inflate and bind factories, which all pass R.layout.fgt_test to
 * ViewDataBinding. The component-free overloads fill in DataBindingUtil's default component.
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
import com.fenletia.pillowlove.view.FlowViewGroup;

public abstract class FgtTestBinding extends ViewDataBinding {
  /**
   * FlowViewGroup is the app's own container. Callers add its children themselves, since this
   * binding applies nothing to it.
   */
  @NonNull
  public final FlowViewGroup lineFriendImpression;

  /**
   * _localFieldCount counts the observable fields the subclass watches; FgtTestBindingImpl passes
   * 0.
   */
  protected FgtTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowViewGroup lineFriendImpression) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineFriendImpression = lineFriendImpression;
  }

  @NonNull
  public static FgtTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FgtTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FgtTestBinding>inflateInternal(inflater, R.layout.fgt_test, root, attachToRoot, component);
  }

  @NonNull
  public static FgtTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FgtTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FgtTestBinding>inflateInternal(inflater, R.layout.fgt_test, null, false, component);
  }

  public static FgtTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #bind(View)}.
   */
  @Deprecated
  public static FgtTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already registered on view if present, otherwise builds one for
    // R.layout.fgt_test.
    return (FgtTestBinding)bind(component, view, R.layout.fgt_test);
  }
}
