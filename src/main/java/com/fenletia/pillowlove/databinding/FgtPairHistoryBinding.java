/*
 * Holds the views of fgt_pair_history: a RecyclerView, a SmartRefreshLayout, a TextView and a
 * nested CommonToolbarBinding, through which the toolbar's own views are reached. A subclass
 * builds every argument, including the toolbar binding, before this constructor stores them. The
 * static helpers come in pairs: the form without a component adds
 * DataBindingUtil.getDefaultComponent() and calls the deprecated component form, which goes either
 * to inflateInternal or to the base class bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for fgt_pair_history. toolbar is the binding of an included layout; the other
 * fields are plain views.
 */
public abstract class FgtPairHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * May be null if the implementation does not find the toolbar's view.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Arguments follow alphabetical field order. The base constructor runs first, then each final
   * field is set once.
   */
  protected FgtPairHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl, CommonToolbarBinding toolbar, TextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated view.
   */
  @NonNull
  public static FgtPairHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding made for the new root.
    return ViewDataBinding.<FgtPairHistoryBinding>inflateInternal(inflater, R.layout.fgt_pair_history, root, attachToRoot, component);
  }

  @NonNull
  public static FgtPairHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPairHistoryBinding>inflateInternal(inflater, R.layout.fgt_pair_history, null, false, component);
  }

  /**
   * The view must already be the root of an inflated fgt_pair_history layout.
   */
  public static FgtPairHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtPairHistoryBinding)bind(component, view, R.layout.fgt_pair_history);
  }
}
