/*
 * Gives typed access to fgt_pair_video through final fields for two FrameLayouts, three ImageViews
 * and two TextViews, which the constructor sets once. inflate builds the view tree from
 * R.layout.fgt_pair_video and bind wraps one that is already built. Both pass a
 * DataBindingComponent to the base class: the default one from DataBindingUtil unless the caller
 * gives one to the deprecated overloads.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_pair_video: one field for each view with an id, for FgtPairVideo.
 */
public abstract class FgtPairVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final ImageView ivVideoGift;

  @NonNull
  public final ImageView ivVideoSpeak;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * flLocal comes before flRemote because arguments are alphabetical, while the implementation's
   * table gives fl_remote slot 1 and fl_local slot 2. A subclass must match by field name, not by
   * layout order.
   */
  protected FgtPairVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLocal, FrameLayout flRemote, ImageView ivVideoClose, ImageView ivVideoGift,
      ImageView ivVideoSpeak, TextView tvName, TextView tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivVideoClose = ivVideoClose;
    this.ivVideoGift = ivVideoGift;
    this.ivVideoSpeak = ivVideoSpeak;
    this.tvName = tvName;
    this.tvVideoTime = tvVideoTime;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FgtPairVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root; component may
    // be null.
    return ViewDataBinding.<FgtPairVideoBinding>inflateInternal(inflater, R.layout.fgt_pair_video, root, attachToRoot, component);
  }

  @NonNull
  public static FgtPairVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the form below with a null parent and no attachment, so the root starts without layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPairVideoBinding>inflateInternal(inflater, R.layout.fgt_pair_video, null, false, component);
  }

  /**
   * The view must be the root of an fgt_pair_video layout that is already inflated.
   */
  public static FgtPairVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed by R.layout.fgt_pair_video.
    return (FgtPairVideoBinding)bind(component, view, R.layout.fgt_pair_video);
  }
}
