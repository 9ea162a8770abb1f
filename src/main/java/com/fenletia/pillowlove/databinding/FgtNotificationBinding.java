/*
 * Exposes the fgt_notification layout's RecyclerView, SmartRefreshLayout and toolbar binding as
 * public final fields, plus static factories to inflate the layout or bind an existing view. Each
 * factory without a component argument forwards DataBindingUtil's default component to its
 * deprecated twin, which calls ViewDataBinding with R.layout.fgt_notification.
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
 * Typed holder for fgt_notification. toolbar is the binding of an included layout; the other
 * fields are plain views.
 */
public abstract class FgtNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * The subclass supplies views already found in the tree; they are stored after the base
   * constructor runs.
   */
  protected FgtNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, SmartRefreshLayout srl, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null, it lends layout parameters and, if attachToRoot is true, becomes the
    // parent of the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtNotificationBinding>inflateInternal(inflater, R.layout.fgt_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FgtNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree stays detached.
    return ViewDataBinding.<FgtNotificationBinding>inflateInternal(inflater, R.layout.fgt_notification, null, false, component);
  }

  public static FgtNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class view gets, and the result is cast here.
    return (FgtNotificationBinding)bind(component, view, R.layout.fgt_notification);
  }
}
