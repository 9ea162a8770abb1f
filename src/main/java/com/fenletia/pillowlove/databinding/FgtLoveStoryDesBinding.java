/*
 * Typed holder for fgt_love_story_des with three references: the root ConstraintLayout and two
 * TextViews. All inflate and bind forms pass R.layout.fgt_love_story_des to ViewDataBinding, which
 * creates the registered subclass, and the forms without a component supply DataBindingUtil's
 * default component.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_love_story_des.
 */
public abstract class FgtLoveStoryDesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvNext;

  /**
   * Stores the three views. clRoot is expected to be the layout's root view.
   */
  protected FgtLoveStoryDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tvJump, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvJump = tvJump;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FgtLoveStoryDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless set via DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLoveStoryDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FgtLoveStoryDesBinding>inflateInternal(inflater, R.layout.fgt_love_story_des, root, attachToRoot, component);
  }

  @NonNull
  public static FgtLoveStoryDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLoveStoryDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<FgtLoveStoryDesBinding>inflateInternal(inflater, R.layout.fgt_love_story_des, null, false, component);
  }

  public static FgtLoveStoryDesBinding bind(@NonNull View view) {
    // Expects the root of an inflated fgt_love_story_des tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtLoveStoryDesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id.
    return (FgtLoveStoryDesBinding)bind(component, view, R.layout.fgt_love_story_des);
  }
}
