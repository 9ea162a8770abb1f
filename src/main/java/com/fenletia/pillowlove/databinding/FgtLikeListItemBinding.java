/*
 * Typed holder for fgt_like_list_item, covering the list, refresh wrapper, upgrade label and an
 * included progress-bar layout. The inflate and bind factories all hand
 * R.layout.fgt_like_list_item to ViewDataBinding, which builds the registered subclass. Overloads
 * without a component pass DataBindingUtil's default component.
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
 * Typed holder for fgt_like_list_item. clPb is the binding of an included layout; the other fields
 * are plain views.
 */
public abstract class FgtLikeListItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Stores the four references as given. clPb arrives already wrapped as a
   * LayoutProgressBarBinding rather than as a view.
   */
  protected FgtLikeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, RecyclerView rv, SmartRefreshLayout srl, TextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.rv = rv;
    this.srl = srl;
    this.tvUpgrade = tvUpgrade;
  }

  @NonNull
  public static FgtLikeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLikeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FgtLikeListItemBinding>inflateInternal(inflater, R.layout.fgt_like_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FgtLikeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLikeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller owns attaching the returned root.
    return ViewDataBinding.<FgtLikeListItemBinding>inflateInternal(inflater, R.layout.fgt_like_list_item, null, false, component);
  }

  public static FgtLikeListItemBinding bind(@NonNull View view) {
    // Expects the root view of a fgt_like_list_item tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtLikeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id.
    return (FgtLikeListItemBinding)bind(component, view, R.layout.fgt_like_list_item);
  }
}
