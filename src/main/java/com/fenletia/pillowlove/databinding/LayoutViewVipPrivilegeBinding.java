/*
 * Binds the layout_view_vip_privilege layout, a LinearLayout root with one required TextView,
 * tv_submit. inflate builds the tree and passes its root to bind, which returns the binding or
 * throws when tv_submit is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class LayoutViewVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so an instance exists only once bind has found tv_submit.
   */
  private LayoutViewVipPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_view_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVipPrivilegeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-LinearLayout root throws ClassCastException
      // only when tv_submit exists.
      return new LayoutViewVipPrivilegeBinding((LinearLayout) rootView, tvSubmit);
    }
    // Reports the resource name of tv_submit when it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
