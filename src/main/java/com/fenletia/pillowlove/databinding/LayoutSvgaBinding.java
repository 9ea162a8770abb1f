/*
 * Binds the layout_svga layout, whose RelativeLayout root holds one SVGAImageView with id iv.
 * inflate builds the tree and passes its root to bind, which returns the binding or throws when iv
 * is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutSvgaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView iv;

  private LayoutSvgaBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sizes the layout params only. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvgaBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.iv;
      SVGAImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast only after iv is found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-id exception.
      return new LayoutSvgaBinding((RelativeLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
