/*
 * Declares the typed holder for the send-gift layout under the data-binding library: a close
 * image, two RecyclerViews and three text views as final fields, set once by the subclass
 * constructor. Unlike the view-binding classes beside it, inflation and binding go through
 * ViewDataBinding, which creates the concrete subclass for the layout resource and manages pending
 * bindings. The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;

public abstract class LayoutPairSendGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvGiftLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The three leading arguments go straight to ViewDataBinding; _localFieldCount is the number of
   * observable fields the superclass tracks for this layout.
   */
  protected LayoutPairSendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPopClose, RecyclerView rvGift, RecyclerView rvReason, TextView tvGiftLabel,
      TextView tvLabel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPopClose = ivPopClose;
    this.rvGift = rvGift;
    this.rvReason = rvReason;
    this.tvGiftLabel = tvGiftLabel;
    this.tvLabel = tvLabel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LayoutPairSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPairSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which picks the matching binding subclass
    // for R.layout.layout_pair_send_gift; the result is typed as this class.
    return ViewDataBinding.<LayoutPairSendGiftBinding>inflateInternal(inflater, R.layout.layout_pair_send_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPairSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPairSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPairSendGiftBinding>inflateInternal(inflater, R.layout.layout_pair_send_gift, null, false, component);
  }

  public static LayoutPairSendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPairSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps an already inflated view to its binding for this layout ID; the cast relies on the
    // view tree having come from that layout.
    return (LayoutPairSendGiftBinding)bind(component, view, R.layout.layout_pair_send_gift);
  }
}
