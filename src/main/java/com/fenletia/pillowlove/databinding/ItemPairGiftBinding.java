/*
 * Declares the data-binding form of the item_pair_gift layout, with an image and two text views as
 * final fields. The class is abstract, and the data binding library supplies the concrete instance
 * for the layout id. Every inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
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

import com.fenletia.pillowlove.R;

public abstract class ItemPairGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCost;

  protected ItemPairGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivContent, @NonNull TextView tvContent, @NonNull TextView tvCost) {
    // The super constructor records the binding component, root view and local field count for
    // ViewDataBinding's own bookkeeping before the child references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvCost = tvCost;
  }

  @NonNull
  public static ItemPairGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so the result matches calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPairGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, the attach flag is passed straight through to the library's
    // inflation instead of being handled with a separate addView.
    return ViewDataBinding.<ItemPairGiftBinding>inflateInternal(inflater, R.layout.item_pair_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPairGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPairGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ItemPairGiftBinding>inflateInternal(inflater, R.layout.item_pair_gift, null, false, component);
  }

  @NonNull
  public static ItemPairGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPairGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind an existing view against item_pair_gift's layout id, then
    // narrows the result to this type.
    return (ItemPairGiftBinding)bind(component, view, R.layout.item_pair_gift);
  }
}
