/*
 * Gives typed access to the eleven views with ids in fgt_pair_other_like_you_too: an EditText, two
 * ImageViews, two TextViews and six plain Views. The constructor stores them in final fields once
 * a subclass has found them. The static helpers either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing root through the base class bind. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component forms.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_pair_other_like_you_too.
 */
public abstract class FgtPairOtherLikeYouTooBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderWoman;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  @NonNull
  public final View vBg3;

  @NonNull
  public final View vBg4;

  @NonNull
  public final View vMan;

  @NonNull
  public final View vWoman;

  /**
   * Arguments follow alphabetical field order, which differs from the slot order in the
   * implementation's id table. Six of them share the type View, so swapping two still compiles but
   * binds the wrong view.
   */
  protected FgtPairOtherLikeYouTooBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMsg, ImageView ivHeader, ImageView ivHeaderWoman,
      TextView tvSendMsg, TextView tvTitle, View vBg1, View vBg2, View vBg3, View vBg4, View vMan,
      View vWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.ivHeader = ivHeader;
    this.ivHeaderWoman = ivHeaderWoman;
    this.tvSendMsg = tvSendMsg;
    this.tvTitle = tvTitle;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
    this.vBg3 = vBg3;
    this.vBg4 = vBg4;
    this.vMan = vMan;
    this.vWoman = vWoman;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FgtPairOtherLikeYouTooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairOtherLikeYouTooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fgt_pair_other_like_you_too; component may be null.
    return ViewDataBinding.<FgtPairOtherLikeYouTooBinding>inflateInternal(inflater, R.layout.fgt_pair_other_like_you_too, root, attachToRoot, component);
  }

  @NonNull
  public static FgtPairOtherLikeYouTooBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the form below with a null parent and attachToRoot false, so the root starts
    // detached and without layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtPairOtherLikeYouTooBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgtPairOtherLikeYouTooBinding>inflateInternal(inflater, R.layout.fgt_pair_other_like_you_too, null, false, component);
  }

  /**
   * The view must be the root of an fgt_pair_other_like_you_too layout that is already inflated.
   */
  public static FgtPairOtherLikeYouTooBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtPairOtherLikeYouTooBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed by this layout's id.
    return (FgtPairOtherLikeYouTooBinding)bind(component, view, R.layout.fgt_pair_other_like_you_too);
  }
}
