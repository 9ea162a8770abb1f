/*
 * Holds typed handles to one ImageView and three TextViews under the ConstraintLayout root of the
 * layout_location_error view tree. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find. A returned instance therefore always holds all four views.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class LayoutLocationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvOpenLocation;

  @NonNull
  public final TextView tvSmall;

  private LayoutLocationErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvBig, @NonNull TextView tvOpenLocation, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvBig = tvBig;
    this.tvOpenLocation = tvOpenLocation;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed. For
    // example, if tv_big is absent, iv is found, id becomes R.id.tv_big and the null check breaks.
    // The message then ends with that id's resource name in package:id/tv_big form. Views after
    // the failing one are never looked up.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = rootView.findViewById(R.id.tv_big);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_open_location;
      TextView tvOpenLocation = rootView.findViewById(R.id.tv_open_location);
      if (tvOpenLocation == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(R.id.tv_small);
      if (tvSmall == null) {
        break missingId;
      }

      return new LayoutLocationErrorBinding((ConstraintLayout) rootView, iv, tvBig, tvOpenLocation,
          tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
