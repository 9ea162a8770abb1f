/*
 * Gives typed access to the views of the fgt_report layout. Two of the fields, clPb and toolbar,
 * are bindings of included layouts, and their inner views are reached through those objects.
 * Instances come only from the static factories, which all pass R.layout.fgt_report to
 * ViewDataBinding; the overloads without a component argument fill in the default component.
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

import io.custom.multiImageLibrary.UploadMultiImageView;

public abstract class FgtReportBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View: the included progress layout's views are reached through
   * it.
   */
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCopy;

  /**
   * A custom view type from io.custom.multiImageLibrary, cast from its slot like the platform
   * widgets.
   */
  @NonNull
  public final UploadMultiImageView multiIv;

  /**
   * Another nested binding, this one for the included toolbar layout.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Arguments are stored in parameter order, so the subclass must keep the same order. The five
   * TextViews share one type, so a swap still compiles.
   */
  protected FgtReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, EditText etContent, ImageView ivCopy,
      UploadMultiImageView multiIv, CommonToolbarBinding toolbar, TextView tvLabel,
      TextView tvNext, TextView tvService, TextView tvType, TextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.etContent = etContent;
    this.ivCopy = ivCopy;
    this.multiIv = multiIv;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
    this.tvService = tvService;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @NonNull
  public static FgtReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FgtReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FgtReportBinding>inflateInternal(inflater, R.layout.fgt_report, root, attachToRoot, component);
  }

  @NonNull
  public static FgtReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FgtReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FgtReportBinding>inflateInternal(inflater, R.layout.fgt_report, null, false, component);
  }

  public static FgtReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object. Prefer
   * {@link #bind(View)}.
   */
  @Deprecated
  public static FgtReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already registered on view if present, otherwise builds one for
    // R.layout.fgt_report.
    return (FgtReportBinding)bind(component, view, R.layout.fgt_report);
  }
}
