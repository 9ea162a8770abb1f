/*
 * Declares the typed view holder for the fgt_home layout: one final field per view that the layout
 * gives an id, so callers reach views without findViewById. The static inflate methods create a
 * view tree from R.layout.fgt_home, and the bind methods wrap a tree that already exists. Both
 * hand the work to ViewDataBinding, which builds the concrete subclass and passes it the views
 * through the protected constructor. Four screens are held as ViewStubProxy, so their views exist
 * only after the stub is inflated. The included toolbar is held as its own binding and may be
 * absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.FlowViewGroup;
import com.fenletia.pillowlove.view.LeftPairShowView;
import com.fenletia.pillowlove.view.RoundClipFrameLayout;
import com.fenletia.pillowlove.view.ScrollBar;

/**
 * Abstract so that only the data binding runtime creates instances: the concrete subclass looks up
 * each view in the inflated tree and hands them up through the constructor, so every field is set
 * once there and never reassigned.
 */
public abstract class FgtHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clFriendReview;

  /**
   * Each ViewStubProxy wraps a ViewStub rather than a real view: getViewStub() works at once, but
   * the stub's inflated view and its binding are only available after it has been inflated, so
   * code must check isInflated() or getRoot() before touching them.
   */
  @NonNull
  public final ViewStubProxy clHomeNoLeftPair;

  @NonNull
  public final ViewStubProxy clHomeNoMoreCard;

  @NonNull
  public final ViewStubProxy clHomeNoPairCanUpgradeVip;

  @NonNull
  public final ConstraintLayout clMeetFriend;

  @NonNull
  public final ViewStubProxy clNoHeader;

  @NonNull
  public final RoundClipFrameLayout flCard;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBaseInfo;

  @NonNull
  public final ImageView ivFriendReview;

  @NonNull
  public final ImageView ivGiftBottom;

  @NonNull
  public final ImageView ivGiftTop;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMeeFriend;

  @NonNull
  public final ImageView ivNotLike;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LeftPairShowView leftPair;

  @NonNull
  public final FlowViewGroup lineFriendImpression;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ScrollBar scrollBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The toolbar comes from an included layout and is bound through its own binding class; it is
   * null when that view was not found in the tree, so each use needs a null check.
   */
  @Nullable
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvAgeDes;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvBaseDes;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBaseInfoContent;

  @NonNull
  public final TextView tvFriendReview;

  @NonNull
  public final TextView tvMeetFriend;

  @NonNull
  public final TextView tvMeetFriendContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReport;

  /**
   * The parameter order is a contract with the subclass, which passes views positionally; many
   * neighbours share a type (for example eleven TextViews), so swapping two of them still compiles
   * but silently wires the wrong view to a field.
   */
  protected FgtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBaseInfo, ConstraintLayout clFriendReview, ViewStubProxy clHomeNoLeftPair,
      ViewStubProxy clHomeNoMoreCard, ViewStubProxy clHomeNoPairCanUpgradeVip,
      ConstraintLayout clMeetFriend, ViewStubProxy clNoHeader, RoundClipFrameLayout flCard,
      FrameLayout flLoading, FrameLayout flRank, ImageView ivAudio, ImageView ivBaseInfo,
      ImageView ivFriendReview, ImageView ivGiftBottom, ImageView ivGiftTop, ImageView ivHeader,
      ImageView ivLike, ImageView ivMeeFriend, ImageView ivNotLike, ImageView ivRank,
      ImageView ivReal, ImageView ivVip, LeftPairShowView leftPair,
      FlowViewGroup lineFriendImpression, LinearLayout llAudio, LinearLayout llPhoto,
      LinearLayout llTop, ScrollBar scrollBar, NestedScrollView scrollView,
      CommonToolbarBinding toolbar, TextView tvAgeDes, TextView tvAudioDuration, TextView tvBaseDes,
      TextView tvBaseInfo, TextView tvBaseInfoContent, TextView tvFriendReview,
      TextView tvMeetFriend, TextView tvMeetFriendContent, TextView tvNick, TextView tvRank,
      TextView tvReport) {
    // _localFieldCount is the number of observable local fields the runtime tracks for change
    // listeners; the concrete subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBaseInfo = clBaseInfo;
    this.clFriendReview = clFriendReview;
    this.clHomeNoLeftPair = clHomeNoLeftPair;
    this.clHomeNoMoreCard = clHomeNoMoreCard;
    this.clHomeNoPairCanUpgradeVip = clHomeNoPairCanUpgradeVip;
    this.clMeetFriend = clMeetFriend;
    this.clNoHeader = clNoHeader;
    this.flCard = flCard;
    this.flLoading = flLoading;
    this.flRank = flRank;
    this.ivAudio = ivAudio;
    this.ivBaseInfo = ivBaseInfo;
    this.ivFriendReview = ivFriendReview;
    this.ivGiftBottom = ivGiftBottom;
    this.ivGiftTop = ivGiftTop;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivMeeFriend = ivMeeFriend;
    this.ivNotLike = ivNotLike;
    this.ivRank = ivRank;
    this.ivReal = ivReal;
    this.ivVip = ivVip;
    this.leftPair = leftPair;
    this.lineFriendImpression = lineFriendImpression;
    this.llAudio = llAudio;
    this.llPhoto = llPhoto;
    this.llTop = llTop;
    this.scrollBar = scrollBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAgeDes = tvAgeDes;
    this.tvAudioDuration = tvAudioDuration;
    this.tvBaseDes = tvBaseDes;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBaseInfoContent = tvBaseInfoContent;
    this.tvFriendReview = tvFriendReview;
    this.tvMeetFriend = tvMeetFriend;
    this.tvMeetFriendContent = tvMeetFriendContent;
    this.tvNick = tvNick;
    this.tvRank = tvRank;
    this.tvReport = tvReport;
  }

  /**
   * Inflates a new fgt_home tree, using root for layout parameters and adding the result to root
   * when attachToRoot is true, as with LayoutInflater.
   */
  @NonNull
  public static FgtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fgt_home and returns the binding the runtime built for it,
    // cast to this type.
    return ViewDataBinding.<FgtHomeBinding>inflateInternal(inflater, R.layout.fgt_home, root, attachToRoot, component);
  }

  @NonNull
  public static FgtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached and without layout parameters from a
    // container, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot of false keep the new tree unattached.
    return ViewDataBinding.<FgtHomeBinding>inflateInternal(inflater, R.layout.fgt_home, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fgt_home, for example by a fragment, this
   * returns the binding for that view.
   */
  public static FgtHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the runtime binds the view as fgt_home.
    return (FgtHomeBinding)bind(component, view, R.layout.fgt_home);
  }
}
