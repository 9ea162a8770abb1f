/*
 * Declares the fields for aty_voice_call and the factories that build them. Two fields, clReceive
 * and clStart, hold bindings of included layouts rather than views; the other seven are views. The
 * overloads without a component fetch DataBindingUtil's default component and forward it to the
 * deprecated overloads, which pass R.layout.aty_voice_call to the library.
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

import com.fenletia.pillowlove.R;

/**
 * Typed holder for aty_voice_call: one field for each view with an id, for AtyVoiceCall.
 */
public abstract class AtyVoiceCallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LayoutCallGetCallBinding clReceive;

  @NonNull
  public final LayoutCallStartCallBinding clStart;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNick;

  /**
   * Only stores its arguments. Callers must supply them in this alphabetical parameter order,
   * which the subclass fills from its own slot numbers.
   */
  protected AtyVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, LayoutCallGetCallBinding clReceive,
      LayoutCallStartCallBinding clStart, ImageView ivEndCall, ImageView ivGift, ImageView ivHeader,
      ImageView ivSpeak, TextView tvDuration, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clReceive = clReceive;
    this.clStart = clStart;
    this.ivEndCall = ivEndCall;
    this.ivGift = ivGift;
    this.ivHeader = ivHeader;
    this.ivSpeak = ivSpeak;
    this.tvDuration = tvDuration;
    this.tvNick = tvNick;
  }

  @NonNull
  public static AtyVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null default component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding made for its root; root
    // and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<AtyVoiceCallBinding>inflateInternal(inflater, R.layout.aty_voice_call, root, attachToRoot, component);
  }

  @NonNull
  public static AtyVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned view is detached and its XML layout_ attributes
    // are not applied.
    return ViewDataBinding.<AtyVoiceCallBinding>inflateInternal(inflater, R.layout.aty_voice_call, null, false, component);
  }

  public static AtyVoiceCallBinding bind(@NonNull View view) {
    // Works only on a view inflated from aty_voice_call; the layout id lets the library match it
    // before the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyVoiceCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyVoiceCallBinding)bind(component, view, R.layout.aty_voice_call);
  }
}
