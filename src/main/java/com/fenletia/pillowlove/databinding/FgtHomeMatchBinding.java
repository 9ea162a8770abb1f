/*
 * Declares the typed view holder for the fgt_home_match layout. It holds a RangeSeekBar, two
 * CatchClickFragmentLayout containers, several TextViews, and two included layouts that are held
 * as their own bindings. The static inflate and bind methods hand the work to ViewDataBinding with
 * R.layout.fgt_home_match. The runtime then builds the concrete subclass, which fills the fields
 * through the protected constructor.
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

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.CatchClickFragmentLayout;
import com.fenletia.pillowlove.view.RangeSeekBar;

public abstract class FgtHomeMatchBinding extends ViewDataBinding {
  @NonNull
  public final RangeSeekBar ageSeek;

  /**
   * An included progress layout, held as its own binding rather than a view, so its child views
   * are reached through clPb.
   */
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final CatchClickFragmentLayout flCatchDate;

  @NonNull
  public final CatchClickFragmentLayout flCatchLocation;

  /**
   * The included toolbar binding; it is null when the toolbar view was not found in the inflated
   * tree.
   */
  @Nullable
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvDateChat;

  @NonNull
  public final TextView tvDateDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateMarry;

  @NonNull
  public final TextView tvDateNoLimit;

  @NonNull
  public final TextView tvLocationContent;

  @NonNull
  public final TextView tvLocationLabel;

  /**
   * The subclass passes the views by position, and seven TextView parameters sit next to each
   * other, so the order must match exactly or text fields are wired to the wrong views.
   */
  protected FgtHomeMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar ageSeek, LayoutProgressBarBinding clPb, CatchClickFragmentLayout flCatchDate,
      CatchClickFragmentLayout flCatchLocation, CommonToolbarBinding toolbar, TextView tvAgeLabel,
      TextView tvDateChat, TextView tvDateDate, TextView tvDateLabel, TextView tvDateMarry,
      TextView tvDateNoLimit, TextView tvLocationContent, TextView tvLocationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSeek = ageSeek;
    this.clPb = clPb;
    this.flCatchDate = flCatchDate;
    this.flCatchLocation = flCatchLocation;
    this.toolbar = toolbar;
    this.tvAgeLabel = tvAgeLabel;
    this.tvDateChat = tvDateChat;
    this.tvDateDate = tvDateDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDateMarry = tvDateMarry;
    this.tvDateNoLimit = tvDateNoLimit;
    this.tvLocationContent = tvLocationContent;
    this.tvLocationLabel = tvLocationLabel;
  }

  @NonNull
  public static FgtHomeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtHomeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fgt_home_match and returns the binding the runtime created for the new
    // tree.
    return ViewDataBinding.<FgtHomeMatchBinding>inflateInternal(inflater, R.layout.fgt_home_match, root, attachToRoot, component);
  }

  @NonNull
  public static FgtHomeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgtHomeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and left unattached.
    return ViewDataBinding.<FgtHomeMatchBinding>inflateInternal(inflater, R.layout.fgt_home_match, null, false, component);
  }

  public static FgtHomeMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtHomeMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fgt_home_match.
    return (FgtHomeMatchBinding)bind(component, view, R.layout.fgt_home_match);
  }
}
