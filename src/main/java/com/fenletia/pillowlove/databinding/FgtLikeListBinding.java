/*
 * Holds final references to the nine id-bearing views of the fgt_like_list layout: text labels,
 * plain View companions, a toolbar container and a ViewPager2. Every factory delegates to
 * ViewDataBinding with R.layout.fgt_like_list, so the registered subclass finds the views and
 * calls the constructor. Overloads without a component look up DataBindingUtil's default component
 * first.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_like_list.
 */
public abstract class FgtLikeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeMe;

  @NonNull
  public final TextView tvPair;

  @NonNull
  public final View vLike;

  @NonNull
  public final View vLikeMe;

  @NonNull
  public final View vPair;

  @NonNull
  public final ConstraintLayout vToolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores the views in the parameter order shown. The subclass reads them from array slots in a
   * different order, so each argument is matched to its field by position here, not by slot
   * number.
   */
  protected FgtLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReturn, TextView tvLike, TextView tvLikeMe, TextView tvPair, View vLike,
      View vLikeMe, View vPair, ConstraintLayout vToolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturn = ivReturn;
    this.tvLike = tvLike;
    this.tvLikeMe = tvLikeMe;
    this.tvPair = tvPair;
    this.vLike = vLike;
    this.vLikeMe = vLikeMe;
    this.vPair = vPair;
    this.vToolbar = vToolbar;
    this.vp = vp;
  }

  @NonNull
  public static FgtLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller must attach the
    // returned root.
    return ViewDataBinding.<FgtLikeListBinding>inflateInternal(inflater, R.layout.fgt_like_list, root, attachToRoot, component);
  }

  @NonNull
  public static FgtLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root view gets no parent layout params.
    return ViewDataBinding.<FgtLikeListBinding>inflateInternal(inflater, R.layout.fgt_like_list, null, false, component);
  }

  public static FgtLikeListBinding bind(@NonNull View view) {
    // view should be the root of an inflated fgt_like_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding produced for this layout id to the typed holder.
    return (FgtLikeListBinding)bind(component, view, R.layout.fgt_like_list);
  }
}
