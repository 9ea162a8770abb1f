/*
 * Gives typed access to the seventeen views with ids in fgt_pair_voice: two ConstraintLayout
 * groups, five ImageViews, a LinearLayout, a RecyclerView, a ThreeLineRollTextView and seven
 * TextViews. The constructor stores them in final fields after a subclass has found and cast them.
 * The static inflate methods build the tree through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a root that already exists. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and call the deprecated component forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.ThreeLineRollTextView;

/**
 * Typed holder for fgt_pair_voice.
 */
public abstract class FgtPairVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clWait;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivAudioGift;

  @NonNull
  public final ImageView ivAudioSpeak;

  @NonNull
  public final ImageView ivWaitStatus;

  @NonNull
  public final ImageView ivWaitStatusFailed;

  @NonNull
  public final LinearLayout llIntoVideo;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the app's own view class, so the view with this id in the layout must be that class
   * or a subclass. Otherwise the cast in the implementation throws ClassCastException while the
   * binding is built.
   */
  @NonNull
  public final ThreeLineRollTextView threeLineRoll;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWaitContact;

  @NonNull
  public final TextView tvWaitFee;

  @NonNull
  public final TextView tvWaitRematch;

  @NonNull
  public final TextView tvWaitStatus;

  @NonNull
  public final TextView tvWaitStatusFailed;

  /**
   * Arguments follow alphabetical field order, not layout order. Five parameters are ImageView and
   * seven are TextView, so a subclass that swaps two still compiles but binds the wrong views.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected FgtPairVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCall, ConstraintLayout clWait, ImageView ivAudioClose,
      ImageView ivAudioGift, ImageView ivAudioSpeak, ImageView ivWaitStatus,
      ImageView ivWaitStatusFailed, LinearLayout llIntoVideo, RecyclerView rv,
      ThreeLineRollTextView threeLineRoll, TextView tvAudioTime, TextView tvName,
      TextView tvWaitContact, TextView tvWaitFee, TextView tvWaitRematch, TextView tvWaitStatus,
      TextView tvWaitStatusFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCall = clCall;
    this.clWait = clWait;
    this.ivAudioClose = ivAudioClose;
    this.ivAudioGift = ivAudioGift;
    this.ivAudioSpeak = ivAudioSpeak;
    this.ivWaitStatus = ivWaitStatus;
    this.ivWaitStatusFailed = ivWaitStatusFailed;
    this.llIntoVideo = llIntoVideo;
    this.rv = rv;
    this.threeLineRoll = threeLineRoll;
    this.tvAudioTime = tvAudioTime;
    this.tvName = tvName;
    this.tvWaitContact = tvWaitContact;
    this.tvWaitFee = tvWaitFee;
    this.tvWaitRematch = tvWaitRematch;
    this.tvWaitStatus = tvWaitStatus;
    this.tvWaitStatusFailed = tvWaitStatusFailed;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FgtPairVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fgt_pair_voice and returns the binding made for its root; component may be
    // null.
    return ViewDataBinding.<FgtPairVoiceBinding>inflateInternal(inflater, R.layout.fgt_pair_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FgtPairVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the form below with a null parent and attachToRoot false, so the root starts detached
    // and without layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPairVoiceBinding>inflateInternal(inflater, R.layout.fgt_pair_voice, null, false, component);
  }

  /**
   * The view must be the root of an fgt_pair_voice layout that is already inflated.
   */
  public static FgtPairVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed by this layout's id.
    return (FgtPairVoiceBinding)bind(component, view, R.layout.fgt_pair_voice);
  }
}
