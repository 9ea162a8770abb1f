/*
 * Exposes the five views of aty_send_gift that have ids as final fields, plus static ways to get a
 * binding. inflate builds the layout and its binding in one step; bind attaches to a view already
 * inflated from that layout. Each overload without a component passes DataBindingUtil's default
 * component, which is null until the app sets one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.HorizontalScrollBar;

/**
 * Typed holder for aty_send_gift.
 */
public abstract class AtySendGiftBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final HorizontalScrollBar scroll;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the views the subclass's constructor has already found; _localFieldCount is the number
   * of observable slots the base class keeps.
   */
  protected AtySendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, ImageView ivPopClose, RecyclerView rvGift, HorizontalScrollBar scroll,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivPopClose = ivPopClose;
    this.rvGift = rvGift;
    this.scroll = scroll;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static AtySendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns its
    // binding, cast to this type.
    return ViewDataBinding.<AtySendGiftBinding>inflateInternal(inflater, R.layout.aty_send_gift, root, attachToRoot, component);
  }

  @NonNull
  public static AtySendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied and the view is not
    // attached anywhere.
    return ViewDataBinding.<AtySendGiftBinding>inflateInternal(inflater, R.layout.aty_send_gift, null, false, component);
  }

  public static AtySendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtySendGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and the view, and the result is cast
    // here.
    return (AtySendGiftBinding)bind(component, view, R.layout.aty_send_gift);
  }
}
