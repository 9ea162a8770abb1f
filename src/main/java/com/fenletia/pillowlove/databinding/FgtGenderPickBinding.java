/*
 * Gives typed access to the fgt_gender_pick layout: the root ConstraintLayout, four ImageViews and
 * the included toolbar's binding. Unlike its sibling bindings, this one exposes the root itself as
 * a field, clRoot. The inflate and bind overloads without a component argument forward to the
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those deprecated overloads hand
 * off to ViewDataBinding, which builds the concrete subclass.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_gender_pick. toolbar is the binding of an included layout; the other fields
 * are plain views.
 */
public abstract class FgtGenderPickBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivManBelow;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final ImageView ivWomanBelow;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Only subclasses call this. The six view references are final, so they stay the same for the
   * binding's lifetime.
   */
  protected FgtGenderPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivMan, ImageView ivManBelow, ImageView ivWoman,
      ImageView ivWomanBelow, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivMan = ivMan;
    this.ivManBelow = ivManBelow;
    this.ivWoman = ivWoman;
    this.ivWomanBelow = ivWomanBelow;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtGenderPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtGenderPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends its layout params, and the inflated view stays
    // detached.
    return ViewDataBinding.<FgtGenderPickBinding>inflateInternal(inflater, R.layout.fgt_gender_pick, root, attachToRoot, component);
  }

  @NonNull
  public static FgtGenderPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtGenderPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params.
    return ViewDataBinding.<FgtGenderPickBinding>inflateInternal(inflater, R.layout.fgt_gender_pick, null, false, component);
  }

  public static FgtGenderPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtGenderPickBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through R.layout.fgt_gender_pick, so view should be the root of that
    // layout.
    return (FgtGenderPickBinding)bind(component, view, R.layout.fgt_gender_pick);
  }
}
