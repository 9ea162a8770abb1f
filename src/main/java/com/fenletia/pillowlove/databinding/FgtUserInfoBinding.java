/*
 * Holds typed references to the views of the fgt_user_info layout, so callers reach each view as a
 * field instead of looking it up by id. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fgt_user_info, and that call returns the
 * subclass instance for the layout. The subclass fills every field once through the protected
 * constructor. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * Because the class is abstract, instances come only from those factory paths, and all fields are
 * final after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.FlowViewGroup;

/**
 * Abstract holder whose fields are all set by a subclass constructor; it keeps no binding state of
 * its own.
 */
public abstract class FgtUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clFriend;

  @NonNull
  public final ConstraintLayout clFriendReview;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clMeetFriend;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAlbumEnter;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBaseInfo;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivFriendEnter;

  @NonNull
  public final ImageView ivFriendReview;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftEnter;

  @NonNull
  public final ImageView ivGiftTop;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMeeFriend;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as the project's FlowViewGroup rather than a platform widget, so callers get that
   * class's own API without a cast.
   */
  @NonNull
  public final FlowViewGroup lineFriendImpression;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAgeDes;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvBaseDes;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvBaseInfoContent;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendReview;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvMeetFriend;

  @NonNull
  public final TextView tvMeetFriendContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final View vAlbum;

  @NonNull
  public final View vFriend;

  @NonNull
  public final View vGift;

  /**
   * A subclass must pass the views in exactly this parameter order. Neighbouring parameters share
   * types, such as six ConstraintLayouts in a row, so a swapped pair still compiles but wires the
   * wrong view into a field.
   */
  protected FgtUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlbum, ConstraintLayout clBaseInfo, ConstraintLayout clFriend,
      ConstraintLayout clFriendReview, ConstraintLayout clGift, ConstraintLayout clMeetFriend,
      ImageView ivAlbum, ImageView ivAlbumEnter, ImageView ivAudio, ImageView ivBaseInfo,
      ImageView ivChat, ImageView ivFriend, ImageView ivFriendEnter, ImageView ivFriendReview,
      ImageView ivGift, ImageView ivGiftEnter, ImageView ivGiftTop, ImageView ivHeader,
      ImageView ivMeeFriend, ImageView ivMore, ImageView ivReal, ImageView ivReturn,
      ImageView ivVip, FlowViewGroup lineFriendImpression, LinearLayout llAudio,
      LinearLayout llTop, RecyclerView rvAlbum, RecyclerView rvFriend, RecyclerView rvGift,
      NestedScrollView scrollView, TextView tvAgeDes, TextView tvAlbum, TextView tvAudioDuration,
      TextView tvBaseDes, TextView tvBaseInfo, TextView tvBaseInfoContent, TextView tvFriend,
      TextView tvFriendReview, TextView tvGift, TextView tvMeetFriend, TextView tvMeetFriendContent,
      TextView tvNick, View vAlbum, View vFriend, View vGift) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // before any field is assigned, because the super call must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlbum = clAlbum;
    this.clBaseInfo = clBaseInfo;
    this.clFriend = clFriend;
    this.clFriendReview = clFriendReview;
    this.clGift = clGift;
    this.clMeetFriend = clMeetFriend;
    this.ivAlbum = ivAlbum;
    this.ivAlbumEnter = ivAlbumEnter;
    this.ivAudio = ivAudio;
    this.ivBaseInfo = ivBaseInfo;
    this.ivChat = ivChat;
    this.ivFriend = ivFriend;
    this.ivFriendEnter = ivFriendEnter;
    this.ivFriendReview = ivFriendReview;
    this.ivGift = ivGift;
    this.ivGiftEnter = ivGiftEnter;
    this.ivGiftTop = ivGiftTop;
    this.ivHeader = ivHeader;
    this.ivMeeFriend = ivMeeFriend;
    this.ivMore = ivMore;
    this.ivReal = ivReal;
    this.ivReturn = ivReturn;
    this.ivVip = ivVip;
    this.lineFriendImpression = lineFriendImpression;
    this.llAudio = llAudio;
    this.llTop = llTop;
    this.rvAlbum = rvAlbum;
    this.rvFriend = rvFriend;
    this.rvGift = rvGift;
    this.scrollView = scrollView;
    this.tvAgeDes = tvAgeDes;
    this.tvAlbum = tvAlbum;
    this.tvAudioDuration = tvAudioDuration;
    this.tvBaseDes = tvBaseDes;
    this.tvBaseInfo = tvBaseInfo;
    this.tvBaseInfoContent = tvBaseInfoContent;
    this.tvFriend = tvFriend;
    this.tvFriendReview = tvFriendReview;
    this.tvGift = tvGift;
    this.tvMeetFriend = tvMeetFriend;
    this.tvMeetFriendContent = tvMeetFriendContent;
    this.tvNick = tvNick;
    this.vAlbum = vAlbum;
    this.vFriend = vFriend;
    this.vGift = vGift;
  }

  /**
   * Convenience overload that supplies the default binding component, so callers need not pass
   * one.
   */
  @NonNull
  public static FgtUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fgt_user_info into root, attaching it only when attachToRoot
   * is true, and returns the binding created for that layout. The component may be null.
   */
  @Deprecated
  @NonNull
  public static FgtUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtUserInfoBinding>inflateInternal(inflater, R.layout.fgt_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container until a caller adds the view.
   */
  @NonNull
  public static FgtUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag give a detached hierarchy; the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<FgtUserInfoBinding>inflateInternal(inflater, R.layout.fgt_user_info, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fgt_user_info, since the lookup is
   * keyed to that layout id.
   */
  @NonNull
  public static FgtUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.fgt_user_info being an FgtUserInfoBinding;
    // a view from another layout would not produce one.
    return (FgtUserInfoBinding)bind(component, view, R.layout.fgt_user_info);
  }
}
