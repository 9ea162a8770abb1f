/*
 * Typed holder for fgt_love_story, exposing fourteen references: the root ConstraintLayout, image
 * and text views, a duration row, two custom views (ThreeLineRollTextView and
 * AudioRecordActionView) and an included progress-bar binding. The inflate and bind overloads all
 * route through ViewDataBinding with R.layout.fgt_love_story, and those without a component use
 * DataBindingUtil's default one.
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
import com.fenletia.pillowlove.view.AudioRecordActionView;
import com.fenletia.pillowlove.view.ThreeLineRollTextView;

/**
 * Typed holder for fgt_love_story. clPb is the binding of an included layout; the other fields are
 * plain views.
 */
public abstract class FgtLoveStoryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProgressBarBinding clPb;

  /**
   * Unlike the other holders' views, this field refers to the layout's own root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final ThreeLineRollTextView roll;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesSmall;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final AudioRecordActionView vAction;

  /**
   * Stores each argument as given. Parameter order follows the field declarations, not the slot
   * numbers the subclass uses, so the subclass must pass the views in exactly this sequence.
   */
  protected FgtLoveStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, ConstraintLayout clRoot, ImageView iv, ImageView ivCheck,
      ImageView ivDelete, ImageView ivTip, LinearLayout llDuration, ThreeLineRollTextView roll,
      TextView tvDes, TextView tvDesSmall, TextView tvDuration, TextView tvJump, TextView tvTip,
      AudioRecordActionView vAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.clRoot = clRoot;
    this.iv = iv;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivTip = ivTip;
    this.llDuration = llDuration;
    this.roll = roll;
    this.tvDes = tvDes;
    this.tvDesSmall = tvDesSmall;
    this.tvDuration = tvDuration;
    this.tvJump = tvJump;
    this.tvTip = tvTip;
    this.vAction = vAction;
  }

  @NonNull
  public static FgtLoveStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLoveStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachment happens only when attachToRoot is true.
    return ViewDataBinding.<FgtLoveStoryBinding>inflateInternal(inflater, R.layout.fgt_love_story, root, attachToRoot, component);
  }

  @NonNull
  public static FgtLoveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtLoveStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout params are not generated from any container.
    return ViewDataBinding.<FgtLoveStoryBinding>inflateInternal(inflater, R.layout.fgt_love_story, null, false, component);
  }

  public static FgtLoveStoryBinding bind(@NonNull View view) {
    // view should be the root of an inflated fgt_love_story tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtLoveStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the returned ViewDataBinding to this holder type.
    return (FgtLoveStoryBinding)bind(component, view, R.layout.fgt_love_story);
  }
}
