/*
 * Declares the data-binding base type for the fgt_account_cancelled layout. It exposes the
 * included toolbar as a CommonToolbarBinding and three TextViews. Its static inflate and bind
 * methods route to ViewDataBinding's inflateInternal or bind with a binding component. That
 * component is DataBindingUtil's default unless one is passed to the deprecated overloads.
 * FgtAccountCancelledBindingImpl is a subclass that fills these fields.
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

import com.fenletia.pillowlove.R;

public abstract class FgtAccountCancelledBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FgtAccountCancelledBindingImpl passes 0.
   */
  protected FgtAccountCancelledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding toolbar, TextView tvCancel, TextView tvDes, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FgtAccountCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view bindings above, attachToRoot is handed straight to the library rather than
    // handled with a separate addView call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtAccountCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtAccountCancelledBinding>inflateInternal(inflater, R.layout.fgt_account_cancelled, root, attachToRoot, component);
  }

  @NonNull
  public static FgtAccountCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtAccountCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgtAccountCancelledBinding>inflateInternal(inflater, R.layout.fgt_account_cancelled, null, false, component);
  }

  /**
   * The view must come from the fgt_account_cancelled layout, since the library result is cast to
   * this type.
   */
  public static FgtAccountCancelledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtAccountCancelledBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtAccountCancelledBinding)bind(component, view, R.layout.fgt_account_cancelled);
  }
}
