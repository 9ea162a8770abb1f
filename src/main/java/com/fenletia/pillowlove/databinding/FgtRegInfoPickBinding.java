/*
 * Gives typed access to the views of fgt_reg_info_pick. These are five image views, a
 * ConstraintLayout, a LinearLayout, a VerticalRulerView, the next button and two included layouts.
 * Each field is set once in the constructor. The static factories forward DataBindingUtil's
 * default component to the overloads that take a component, which pass R.layout.fgt_reg_info_pick
 * to ViewDataBinding.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.VerticalRulerView;

/**
 * Typed holder for fgt_reg_info_pick. clPb and toolbar are bindings of included layouts; the other
 * fields are plain views.
 */
public abstract class FgtRegInfoPickBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final ImageView ivBodyType;

  @NonNull
  public final ImageView ivHeight;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMarry;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final VerticalRulerView ruleHeight;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvNext;

  /**
   * Parameters follow the field order, not the layout's slot order. For example, the subclass
   * passes slot 7 for clHeight first and slot 2 for ivHeight fourth. _localFieldCount is 0 from
   * the Impl.
   */
  protected FgtRegInfoPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeight, LayoutProgressBarBinding clPb, ImageView ivBodyType,
      ImageView ivHeight, ImageView ivIncome, ImageView ivLike, ImageView ivMarry, LinearLayout ll,
      VerticalRulerView ruleHeight, CommonToolbarBinding toolbar, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeight = clHeight;
    this.clPb = clPb;
    this.ivBodyType = ivBodyType;
    this.ivHeight = ivHeight;
    this.ivIncome = ivIncome;
    this.ivLike = ivLike;
    this.ivMarry = ivMarry;
    this.ll = ll;
    this.ruleHeight = ruleHeight;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  /**
   * With attachToRoot true the view is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static FgtRegInfoPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtRegInfoPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtRegInfoPickBinding>inflateInternal(inflater, R.layout.fgt_reg_info_pick, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params until it is added.
   */
  @NonNull
  public static FgtRegInfoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtRegInfoPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtRegInfoPickBinding>inflateInternal(inflater, R.layout.fgt_reg_info_pick, null, false, component);
  }

  /**
   * Wraps a view already inflated from fgt_reg_info_pick; the cast relies on that.
   */
  public static FgtRegInfoPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers with their own binding component use this overload; the one above reaches it with the
   * default component.
   */
  @Deprecated
  public static FgtRegInfoPickBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtRegInfoPickBinding)bind(component, view, R.layout.fgt_reg_info_pick);
  }
}
