/*
 * Gives typed access to the views of the fgt_me_visitor layout, plus static factories that inflate
 * or attach it through the AndroidX data binding runtime with R.layout.fgt_me_visitor.
 * FgtMeVisitorBindingImpl resolves the views and passes them to the protected constructor. The
 * toolbar arrives already wrapped as a CommonToolbarBinding for an included layout.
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

public abstract class FgtMeVisitorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Holds the binding of the included toolbar layout rather than a single view, so the toolbar's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Parameters follow the field declaration order, and FgtMeVisitorBindingImpl passes its slots in
   * this same order.
   */
  protected FgtMeVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl, CommonToolbarBinding toolbar, TextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static FgtMeVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMeVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the non-deprecated overloads pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FgtMeVisitorBinding>inflateInternal(inflater, R.layout.fgt_me_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static FgtMeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMeVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<FgtMeVisitorBinding>inflateInternal(inflater, R.layout.fgt_me_visitor, null, false, component);
  }

  public static FgtMeVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtMeVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type for the fgt_me_visitor layout.
    return (FgtMeVisitorBinding)bind(component, view, R.layout.fgt_me_visitor);
  }
}
