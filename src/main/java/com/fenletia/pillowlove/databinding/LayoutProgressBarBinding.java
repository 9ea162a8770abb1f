/*
 * Binds the progress-bar layout, whose only view is its root, a CatchClickFragmentLayout. inflate
 * creates the tree, and bind wraps the root without any child lookups.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.CatchClickFragmentLayout;

public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final CatchClickFragmentLayout rootView;

  /**
   * Same view as rootView, exposed publicly under its own field name.
   */
  @NonNull
  public final CatchClickFragmentLayout vgRoot;

  private LayoutProgressBarBinding(@NonNull CatchClickFragmentLayout rootView,
      @NonNull CatchClickFragmentLayout vgRoot) {
    this.rootView = rootView;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public CatchClickFragmentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // With no child IDs to report, a null root gets its own message instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails this cast with ClassCastException.
    CatchClickFragmentLayout vgRoot = (CatchClickFragmentLayout) rootView;

    return new LayoutProgressBarBinding((CatchClickFragmentLayout) rootView, vgRoot);
  }
}
