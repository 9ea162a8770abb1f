/*
 * Declares fields for fgt_edit_sign: an EditText, a TextView and the binding of an included
 * toolbar layout. It also provides the static inflate and bind factories. Each path reaches the
 * library with R.layout.fgt_edit_sign, and the library returns the subclass that fills these
 * fields.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_edit_sign: one field for each view with an id, for FgtEditSign.
 */
public abstract class FgtEditSignBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvDes;

  /**
   * Only stores the three values, in the parameter order et, toolbar, tvDes.
   */
  protected FgtEditSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, CommonToolbarBinding toolbar, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
  }

  @NonNull
  public static FgtEditSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtEditSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with true the view is added to root, and
    // with false root only provides layout params.
    return ViewDataBinding.<FgtEditSignBinding>inflateInternal(inflater, R.layout.fgt_edit_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FgtEditSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtEditSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FgtEditSignBinding>inflateInternal(inflater, R.layout.fgt_edit_sign, null, false, component);
  }

  public static FgtEditSignBinding bind(@NonNull View view) {
    // The view must come from fgt_edit_sign; the layout id lets the library match it, and the cast
    // narrows the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtEditSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtEditSignBinding)bind(component, view, R.layout.fgt_edit_sign);
  }
}
