/*
 * Declares typed fields for the views of aty_video_call and the static factories that return them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.aty_video_call, and
 * each bind overload passes the same id. The caller gets back the subclass the library builds for
 * that layout. Fields are final and set once in the constructor from views the subclass has
 * already found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for aty_video_call. clReceive and clStart are bindings of included layouts; the
 * other fields are plain views.
 */
public abstract class AtyVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LayoutCallGetCallBinding clReceive;

  @NonNull
  public final LayoutCallStartCallBinding clStart;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final TextView tvDuration;

  /**
   * Only stores its arguments. Callers must pass them in this parameter order, which is
   * alphabetical by field name; the subclass maps each one from its own slot number.
   */
  protected AtyVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, LayoutCallGetCallBinding clReceive,
      LayoutCallStartCallBinding clStart, FrameLayout flLocal, FrameLayout flRemote,
      ImageView ivEndCall, ImageView ivGift, ImageView ivSpeak, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clReceive = clReceive;
    this.clStart = clStart;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivEndCall = ivEndCall;
    this.ivGift = ivGift;
    this.ivSpeak = ivSpeak;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static AtyVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // supplies layout params, as with LayoutInflater.
    return ViewDataBinding.<AtyVideoCallBinding>inflateInternal(inflater, R.layout.aty_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static AtyVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params,
    // and the view comes back detached.
    return ViewDataBinding.<AtyVideoCallBinding>inflateInternal(inflater, R.layout.aty_video_call, null, false, component);
  }

  public static AtyVideoCallBinding bind(@NonNull View view) {
    // The view must be the root of an aty_video_call inflation. The layout id lets the library
    // match it, and the cast narrows the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyVideoCallBinding)bind(component, view, R.layout.aty_video_call);
  }
}
