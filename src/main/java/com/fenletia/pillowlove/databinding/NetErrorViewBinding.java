/*
 * Binds the net_error_view layout, a ConstraintLayout root with one required ImageView, iv_empty.
 * inflate builds the tree and passes its root to bind, which returns the binding or throws when
 * iv_empty is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class NetErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Private, so instances come only from bind after iv_empty is found.
   */
  private NetErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sizes the layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.net_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrorViewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-id exception.
      return new NetErrorViewBinding((ConstraintLayout) rootView, ivEmpty);
    }
    // Names iv_empty by resource name when it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
