/*
 * Gives typed access to the fgt_friend_show_setting layout: one Switch and the included toolbar's
 * binding. The inflate overloads create the layout, and the bind overloads wrap a root view that
 * is already inflated. The overloads without a component forward to their deprecated counterparts
 * with DataBindingUtil.getDefaultComponent(). The concrete subclass supplies both field values
 * through the protected constructor.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for fgt_friend_show_setting. toolbar is the binding of an included layout; the
 * other fields are plain views.
 */
public abstract class FgtFriendShowSettingBinding extends ViewDataBinding {
  @NonNull
  public final Switch sShowFriend;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Only subclasses call this. Both fields are final, so the Switch and toolbar references stay
   * the same once they are set.
   */
  protected FgtFriendShowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch sShowFriend, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sShowFriend = sShowFriend;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FgtFriendShowSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtFriendShowSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params, and the returned view is not
    // added to it.
    return ViewDataBinding.<FgtFriendShowSettingBinding>inflateInternal(inflater, R.layout.fgt_friend_show_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FgtFriendShowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtFriendShowSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached to anything.
    return ViewDataBinding.<FgtFriendShowSettingBinding>inflateInternal(inflater, R.layout.fgt_friend_show_setting, null, false, component);
  }

  public static FgtFriendShowSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtFriendShowSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.fgt_friend_show_setting as the layout id, so view should be the root of that
    // layout.
    return (FgtFriendShowSettingBinding)bind(component, view, R.layout.fgt_friend_show_setting);
  }
}
