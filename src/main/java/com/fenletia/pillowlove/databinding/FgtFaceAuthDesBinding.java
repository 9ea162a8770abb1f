/*
 * Declares the fields for fgt_face_auth_des: two bindings of included layouts, clPb and toolbar,
 * and one TextView. It also provides the static inflate and bind factories. Every path ends in the
 * library with R.layout.fgt_face_auth_des, which returns the subclass that sets these fields once
 * in the constructor.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_face_auth_des. clPb and toolbar are bindings of included layouts; the other
 * fields are plain views.
 */
public abstract class FgtFaceAuthDesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvAuth;

  /**
   * Only stores its arguments, in the order clPb, toolbar, tvAuth.
   */
  protected FgtFaceAuthDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, CommonToolbarBinding toolbar, TextView tvAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
  }

  @NonNull
  public static FgtFaceAuthDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtFaceAuthDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params, as in LayoutInflater.
    return ViewDataBinding.<FgtFaceAuthDesBinding>inflateInternal(inflater, R.layout.fgt_face_auth_des, root, attachToRoot, component);
  }

  @NonNull
  public static FgtFaceAuthDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtFaceAuthDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the view returns detached.
    return ViewDataBinding.<FgtFaceAuthDesBinding>inflateInternal(inflater, R.layout.fgt_face_auth_des, null, false, component);
  }

  public static FgtFaceAuthDesBinding bind(@NonNull View view) {
    // The view must come from fgt_face_auth_des; the layout id lets the library match it before
    // the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtFaceAuthDesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgtFaceAuthDesBinding)bind(component, view, R.layout.fgt_face_auth_des);
  }
}
