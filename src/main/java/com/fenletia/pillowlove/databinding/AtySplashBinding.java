/*
 * Gives the aty_splash layout a typed binding. The inflate overloads build the view tree and its
 * binding together, and the bind overloads attach to a tree already inflated. Overloads without a
 * component pass DataBindingUtil's default, which is null until the app sets one.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * Typed holder for aty_splash, for AtySplashWithLogic. The layout has no view with an id, so only
 * its root is held.
 */
public abstract class AtySplashBinding extends ViewDataBinding {
  protected AtySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AtySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; the binding is returned either way.
    return ViewDataBinding.<AtySplashBinding>inflateInternal(inflater, R.layout.aty_splash, root, attachToRoot, component);
  }

  @NonNull
  public static AtySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout params from the XML are dropped.
    return ViewDataBinding.<AtySplashBinding>inflateInternal(inflater, R.layout.aty_splash, null, false, component);
  }

  public static AtySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id.
    return (AtySplashBinding)bind(component, view, R.layout.aty_splash);
  }
}
