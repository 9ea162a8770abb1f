/*
 * Gives typed access to the views of the fgt_pair_data layout through seventeen final fields that
 * the constructor sets once: the root ConstraintLayout and the sixteen views that carry an id. The
 * static inflate methods build the view tree through ViewDataBinding.inflateInternal. The bind
 * methods wrap a root that already exists. In both cases an implementation such as
 * FgtPairDataBindingImpl finds the views and fills the fields. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent(), which is null unless the app registers
 * one, to the deprecated component form.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.WSeekBar;

/**
 * Typed holder for fgt_pair_data.
 */
public abstract class FgtPairDataBinding extends ViewDataBinding {
  @NonNull
  public final WSeekBar audioSeek;

  @NonNull
  public final ConstraintLayout clAudio;

  /**
   * Unlike the other fields, this one comes from slot 0 of the mapped views, the slot kept for the
   * layout's root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAudioAction;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMakeFriendLabel;

  @NonNull
  public final ImageView ivMaskClick;

  @NonNull
  public final ImageView ivMaskSwipe;

  @NonNull
  public final ImageView ivNotLike;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvFriendImpression;

  @NonNull
  public final TextView tvMakeFriend;

  @NonNull
  public final TextView tvMaskClick;

  @NonNull
  public final TextView tvMaskSwipe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final View vGuideMask;

  /**
   * Arguments come in alphabetical order of field name, not layout order, and a subclass must pass
   * each view in the matching position. Six parameters are ImageView and five are TextView, so a
   * swap still compiles but points fields at the wrong views. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected FgtPairDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WSeekBar audioSeek, ConstraintLayout clAudio, ConstraintLayout clRoot,
      ImageView ivAudioAction, ImageView ivLike, ImageView ivMakeFriendLabel, ImageView ivMaskClick,
      ImageView ivMaskSwipe, ImageView ivNotLike, RecyclerView rv, RecyclerView rvFriendImpression,
      TextView tvMakeFriend, TextView tvMaskClick, TextView tvMaskSwipe, TextView tvName,
      TextView tvTimeLeft, View vGuideMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeek = audioSeek;
    this.clAudio = clAudio;
    this.clRoot = clRoot;
    this.ivAudioAction = ivAudioAction;
    this.ivLike = ivLike;
    this.ivMakeFriendLabel = ivMakeFriendLabel;
    this.ivMaskClick = ivMaskClick;
    this.ivMaskSwipe = ivMaskSwipe;
    this.ivNotLike = ivNotLike;
    this.rv = rv;
    this.rvFriendImpression = rvFriendImpression;
    this.tvMakeFriend = tvMakeFriend;
    this.tvMaskClick = tvMaskClick;
    this.tvMaskSwipe = tvMaskSwipe;
    this.tvName = tvName;
    this.tvTimeLeft = tvTimeLeft;
    this.vGuideMask = vGuideMask;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FgtPairDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fgt_pair_data and returns the binding made for the new root;
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static FgtPairDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtPairDataBinding>inflateInternal(inflater, R.layout.fgt_pair_data, root, attachToRoot, component);
  }

  /**
   * Through the overload below this inflates with a null parent and attachToRoot false, so the
   * root has no layout parameters until it is added to a parent.
   */
  @NonNull
  public static FgtPairDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPairDataBinding>inflateInternal(inflater, R.layout.fgt_pair_data, null, false, component);
  }

  /**
   * The view must be the root of an fgt_pair_data layout that is already inflated.
   */
  public static FgtPairDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtPairDataBinding)bind(component, view, R.layout.fgt_pair_data);
  }
}
