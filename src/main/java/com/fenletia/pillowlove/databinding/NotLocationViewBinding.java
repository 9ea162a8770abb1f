/*
 * Binds the not_location_view layout, a LinearLayout root holding one required Button,
 * btn_open_location. inflate builds the tree and passes its root to bind, which returns the
 * binding or throws when that button is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class NotLocationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenLocation;

  /**
   * Private, so an instance exists only once bind has found the button.
   */
  private NotLocationViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenLocation) {
    this.rootView = rootView;
    this.btnOpenLocation = btnOpenLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to addView below. That call requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.not_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotLocationViewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.btn_open_location;
      Button btnOpenLocation = rootView.findViewById(id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type surfaces as ClassCastException
      // only when the button exists.
      return new NotLocationViewBinding((LinearLayout) rootView, btnOpenLocation);
    }
    // Reports the missing button by its resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
