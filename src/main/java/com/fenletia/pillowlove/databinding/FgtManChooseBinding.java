/*
 * Exposes the views of the fgt_man_choose layout as public final fields, with static factories
 * that either inflate that layout or bind an existing view. Each factory without a component
 * argument fetches DataBindingUtil's default component and forwards to the deprecated overload
 * that takes one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.fgt_man_choose.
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

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_man_choose.
 */
public abstract class FgtManChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1B;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv2B;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv3B;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNext;

  /**
   * Subclasses pass views already found in the tree; the base call comes first, then each view is
   * stored as given.
   */
  protected FgtManChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView iv1B, ImageView iv2, ImageView iv2B, ImageView iv3, ImageView iv3B,
      ImageView ivReturn, TextView tvDes, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv1B = iv1B;
    this.iv2 = iv2;
    this.iv2B = iv2B;
    this.iv3 = iv3;
    this.iv3B = iv3B;
    this.ivReturn = ivReturn;
    this.tvDes = tvDes;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FgtManChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout parameters and, if attachToRoot is true, also
    // receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtManChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtManChooseBinding>inflateInternal(inflater, R.layout.fgt_man_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FgtManChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtManChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FgtManChooseBinding>inflateInternal(inflater, R.layout.fgt_man_choose, null, false, component);
  }

  public static FgtManChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtManChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id along so the matching binding class is chosen for view, then casts the
    // result to this type.
    return (FgtManChooseBinding)bind(component, view, R.layout.fgt_man_choose);
  }
}
