/*
 * Gives typed access to the fgt_blacklist layout: the root ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout and the included common toolbar's binding. Unlike the account and album
 * bindings, the root view is a public field here. Instances come from inflate, which inflates
 * fgt_blacklist, or from bind on an inflated view. The overloads without a component forward the
 * default component.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgtBlacklistBinding extends ViewDataBinding {
  /**
   * The layout's root view, exposed to callers and also used by the subclass to clear its tag.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Parameters are assigned in order to the final fields.
   */
  protected FgtBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rv, SmartRefreshLayout srl,
      CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<FgtBlacklistBinding>inflateInternal(inflater, R.layout.fgt_blacklist, root, attachToRoot, component);
  }

  @NonNull
  public static FgtBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FgtBlacklistBinding>inflateInternal(inflater, R.layout.fgt_blacklist, null, false, component);
  }

  public static FgtBlacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtBlacklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against fgt_blacklist and casts it.
    return (FgtBlacklistBinding)bind(component, view, R.layout.fgt_blacklist);
  }
}
