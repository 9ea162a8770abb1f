/*
 * Declares the typed view references for the fgt_home_rank layout and the static factories that
 * produce them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fgt_home_rank, so the subclass registered for that layout
 * locates the views. The overloads without a component first fetch DataBindingUtil's default one.
 * All fields are final and set once in the constructor, so a holder keeps pointing at the views of
 * the tree it was built from.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for fgt_home_rank. toolbar is the binding of an included layout; the other fields
 * are plain views.
 */
public abstract class FgtHomeRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirstHeader;

  @NonNull
  public final ImageView ivFirstHeader2;

  @NonNull
  public final ImageView ivFirstHeader3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvPeople1;

  @NonNull
  public final TextView tvPeople2;

  @NonNull
  public final TextView tvPeople3;

  /**
   * Receives views the subclass has already located and only stores them. _localFieldCount is the
   * number of observable fields the base class tracks and is passed through unchanged.
   */
  protected FgtHomeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirstHeader, ImageView ivFirstHeader2, ImageView ivFirstHeader3, RecyclerView rv,
      SmartRefreshLayout srl, CommonToolbarBinding toolbar, TextView tvNum1, TextView tvNum2,
      TextView tvNum3, TextView tvPeople1, TextView tvPeople2, TextView tvPeople3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirstHeader = ivFirstHeader;
    this.ivFirstHeader2 = ivFirstHeader2;
    this.ivFirstHeader3 = ivFirstHeader3;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvPeople1 = tvPeople1;
    this.tvPeople2 = tvPeople2;
    this.tvPeople3 = tvPeople3;
  }

  @NonNull
  public static FgtHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. When attachToRoot is false, root only supplies layout
    // params, and the caller must add the returned root view itself.
    return ViewDataBinding.<FgtHomeRankBinding>inflateInternal(inflater, R.layout.fgt_home_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FgtHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the parentless overload, so the result is never attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root gets no parent-derived layout
    // params and stays detached until the caller adds it.
    return ViewDataBinding.<FgtHomeRankBinding>inflateInternal(inflater, R.layout.fgt_home_rank, null, false, component);
  }

  public static FgtHomeRankBinding bind(@NonNull View view) {
    // view is expected to be the root of an fgt_home_rank tree; binding proceeds against that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtHomeRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, and the cast narrows it to
    // this type.
    return (FgtHomeRankBinding)bind(component, view, R.layout.fgt_home_rank);
  }
}
