/*
 * Ties the item_media_viewer_image layout to two typed references, a PhotoView and a TextView,
 * under a RelativeLayout root. inflate creates the tree and calls bind. bind looks up photo_view
 * and then tv_save, and it builds the binding only when both exist.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenletia.pillowlove.R;

public final class ItemMediaViewerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvSave;

  private ItemMediaViewerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach leave the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, not by the inflater; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_media_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaViewerImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss with id still naming it. A missing photo_view is reported
    // even if tv_save exists, because photo_view is searched first.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ItemMediaViewerImageBinding((RelativeLayout) rootView, photoView, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
