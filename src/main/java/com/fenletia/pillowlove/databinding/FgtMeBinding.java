/*
 * Holds typed references to the views of the fgt_me layout and offers static factories that
 * inflate or attach that layout through the AndroidX data binding runtime. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fgt_me, and the runtime
 * returns the concrete FgtMeBindingImpl. That subclass's constructor resolves each view and passes
 * it up to this class's constructor. The fields are final and set once there, so callers read them
 * directly after inflation, and there are no binding variables to set.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come from a subclass such as FgtMeBindingImpl, which supplies the
 * resolved views to the protected constructor.
 */
public abstract class FgtMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final LinearLayout flHeaderReviewFailed;

  @NonNull
  public final ImageView ivAlbumEnter;

  @NonNull
  public final ImageView ivAlbumLabel;

  @NonNull
  public final ImageView ivAudioAction;

  @NonNull
  public final ImageView ivAudioWave;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAuthLabel;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinGive;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivEditInfoLabel;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderNotPass;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSettingLabel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipUpgrade;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCoinGive;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * Filled from slot 0 of FgtMeBindingImpl's mapped views, which is the inflated root, so this
   * refresh layout is the top of the fgt_me view tree.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A plain ConstraintLayout reference, not an included-layout binding as the toolbar fields of
   * the other screens here are.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinGive;

  @NonNull
  public final TextView tvHeaderUnderReview;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final View vAlbum;

  @NonNull
  public final View vAuth;

  @NonNull
  public final View vEditInfo;

  @NonNull
  public final View vSetting;

  /**
   * Parameters follow the field declaration order. Since 21 of them are ImageView, swapping two
   * arguments in the subclass would still compile but would wire the wrong view, so this order and
   * the argument order in FgtMeBindingImpl must change together. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FgtMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAudio, LinearLayout flHeaderReviewFailed, ImageView ivAlbumEnter,
      ImageView ivAlbumLabel, ImageView ivAudioAction, ImageView ivAudioWave, ImageView ivAuth,
      ImageView ivAuthLabel, ImageView ivCoin, ImageView ivCoinGive, ImageView ivDiamond,
      ImageView ivEditInfoLabel, ImageView ivFriend, ImageView ivGender, ImageView ivGift,
      ImageView ivHeader, ImageView ivHeaderNotPass, ImageView ivLike, ImageView ivSettingLabel,
      ImageView ivTop, ImageView ivView, ImageView ivVip, ImageView ivVipUpgrade,
      LinearLayout llCoin, LinearLayout llCoinGive, RecyclerView rvAlbum,
      SmartRefreshLayout srl, ConstraintLayout toolbar, TextView tvAudioDuration, TextView tvCoin,
      TextView tvCoinGive, TextView tvHeaderUnderReview, TextView tvNick, TextView tvRecord,
      View vAlbum, View vAuth, View vEditInfo, View vSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAudio = flAudio;
    this.flHeaderReviewFailed = flHeaderReviewFailed;
    this.ivAlbumEnter = ivAlbumEnter;
    this.ivAlbumLabel = ivAlbumLabel;
    this.ivAudioAction = ivAudioAction;
    this.ivAudioWave = ivAudioWave;
    this.ivAuth = ivAuth;
    this.ivAuthLabel = ivAuthLabel;
    this.ivCoin = ivCoin;
    this.ivCoinGive = ivCoinGive;
    this.ivDiamond = ivDiamond;
    this.ivEditInfoLabel = ivEditInfoLabel;
    this.ivFriend = ivFriend;
    this.ivGender = ivGender;
    this.ivGift = ivGift;
    this.ivHeader = ivHeader;
    this.ivHeaderNotPass = ivHeaderNotPass;
    this.ivLike = ivLike;
    this.ivSettingLabel = ivSettingLabel;
    this.ivTop = ivTop;
    this.ivView = ivView;
    this.ivVip = ivVip;
    this.ivVipUpgrade = ivVipUpgrade;
    this.llCoin = llCoin;
    this.llCoinGive = llCoinGive;
    this.rvAlbum = rvAlbum;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvAudioDuration = tvAudioDuration;
    this.tvCoin = tvCoin;
    this.tvCoinGive = tvCoinGive;
    this.tvHeaderUnderReview = tvHeaderUnderReview;
    this.tvNick = tvNick;
    this.tvRecord = tvRecord;
    this.vAlbum = vAlbum;
    this.vAuth = vAuth;
    this.vEditInfo = vEditInfo;
    this.vSetting = vSetting;
  }

  /**
   * Inflates fgt_me with the default binding component; root may be null, and the view is added to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static FgtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the component; inflateInternal inflates
   * R.layout.fgt_me and returns the binding the runtime creates for it.
   */
  @NonNull
  @Deprecated
  public static FgtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgtMeBinding>inflateInternal(inflater, R.layout.fgt_me, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and must be added by the caller.
   */
  @NonNull
  public static FgtMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent supplies layout parameters for the
    // root.
    return ViewDataBinding.<FgtMeBinding>inflateInternal(inflater, R.layout.fgt_me, null, false, component);
  }

  /**
   * Binds a view that already holds the fgt_me layout, using the default component.
   */
  public static FgtMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (FgtMeBinding)bind(component, view, R.layout.fgt_me);
  }
}
