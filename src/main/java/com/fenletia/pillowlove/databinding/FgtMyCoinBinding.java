/*
 * Exposes the views of the fgt_my_coin layout as final fields and provides static inflate and bind
 * factories that go through the AndroidX data binding runtime with R.layout.fgt_my_coin.
 * FgtMyCoinBindingImpl finds the views and passes them to the protected constructor in field
 * order, with the toolbar already wrapped in a CommonToolbarBinding.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgtMyCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Binding of an included layout, not a single view; the toolbar's children are reached through
   * its fields.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvCoin;

  /**
   * The order ivCoin, rv, srl, toolbar, tvCoin must match the arguments FgtMyCoinBindingImpl
   * passes, since the subclass supplies views by position.
   */
  protected FgtMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin, RecyclerView rv, SmartRefreshLayout srl, CommonToolbarBinding toolbar,
      TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static FgtMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and the view is attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtMyCoinBinding>inflateInternal(inflater, R.layout.fgt_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FgtMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<FgtMyCoinBinding>inflateInternal(inflater, R.layout.fgt_my_coin, null, false, component);
  }

  /**
   * For a view that already contains the fgt_my_coin layout; uses the default component.
   */
  public static FgtMyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtMyCoinBinding)bind(component, view, R.layout.fgt_my_coin);
  }
}
