/*
 * Binds the media viewer layout, a FrameLayout root with an index text view and a ViewPager2.
 * inflate loads the layout and defers to bind. bind looks up the two children in order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenletia.pillowlove.R;

public final class AtyMideaViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager2 vpViewer;

  /**
   * Only bind calls this, once both children have been found.
   */
  private AtyMideaViewerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvIndex,
      @NonNull ViewPager2 vpViewer) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.vpViewer = vpViewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyMideaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMideaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's own root; a given parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.aty_midea_viewer, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMideaViewerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id on the lookup that failed.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vp_viewer;
      ViewPager2 vpViewer = rootView.findViewById(id);
      if (vpViewer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new AtyMideaViewerBinding((FrameLayout) rootView, tvIndex, vpViewer);
    }
    // Example: if vp_viewer is missing, tv_index passes and the message names vp_viewer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
