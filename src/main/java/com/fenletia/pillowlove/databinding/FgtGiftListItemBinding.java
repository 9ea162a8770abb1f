/*
 * Gives typed access to the fgt_gift_list_item layout: a RecyclerView and the SmartRefreshLayout
 * around it. There is no toolbar and there are no variables. The inflate and bind overloads
 * without a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 * The concrete subclass supplies the two final fields.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for fgt_gift_list_item.
 */
public abstract class FgtGiftListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Only subclasses call this. The two fields are final, so these view references stay the same
   * for the binding's lifetime.
   */
  protected FgtGiftListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FgtGiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtGiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params, and the inflated view stays
    // detached.
    return ViewDataBinding.<FgtGiftListItemBinding>inflateInternal(inflater, R.layout.fgt_gift_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FgtGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtGiftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return ViewDataBinding.<FgtGiftListItemBinding>inflateInternal(inflater, R.layout.fgt_gift_list_item, null, false, component);
  }

  public static FgtGiftListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtGiftListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through R.layout.fgt_gift_list_item, so view should be the root of that layout.
    return (FgtGiftListItemBinding)bind(component, view, R.layout.fgt_gift_list_item);
  }
}
