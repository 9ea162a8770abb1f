/*
 * Exposes typed references to the fgt_album layout: a RecyclerView, a SmartRefreshLayout, a
 * TextView, and the bindings of two included layouts, the progress bar and the common toolbar.
 * Callers get an instance either by inflating the layout through an inflate overload or by
 * wrapping an inflated view with bind. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once by the protected
 * constructor that subclasses call.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgtAlbumBinding extends ViewDataBinding {
  /**
   * Binding of the included progress-bar layout, not a plain view.
   */
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass in this
   * package passes 0.
   */
  protected FgtAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, RecyclerView rvAlbum, SmartRefreshLayout srl,
      CommonToolbarBinding toolbar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.rvAlbum = rvAlbum;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FgtAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated tree.
    return ViewDataBinding.<FgtAlbumBinding>inflateInternal(inflater, R.layout.fgt_album, root, attachToRoot, component);
  }

  @NonNull
  public static FgtAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FgtAlbumBinding>inflateInternal(inflater, R.layout.fgt_album, null, false, component);
  }

  public static FgtAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using the fgt_album layout id, then casts it.
    return (FgtAlbumBinding)bind(component, view, R.layout.fgt_album);
  }
}
