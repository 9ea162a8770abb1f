/*
 * Wraps the pop_one_line_two_button layout, a ConstraintLayout root with left, right and text
 * TextViews, in a typed holder. Either inflate overload inflates without attaching, adds the root
 * to the parent only when asked, then calls bind. bind resolves the three children in order and
 * throws, naming the first one missing.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class PopOneLineTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopLeft;

  @NonNull
  public final TextView tvPopRight;

  @NonNull
  public final TextView tvPopText;

  private PopOneLineTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopLeft, @NonNull TextView tvPopRight, @NonNull TextView tvPopText) {
    this.rootView = rootView;
    this.tvPopLeft = tvPopLeft;
    this.tvPopRight = tvPopRight;
    this.tvPopText = tvPopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOneLineTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOneLineTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException. The one-argument overload passes null and false, so it never attaches.
    View root = inflater.inflate(R.layout.pop_one_line_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOneLineTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pop_left;
      TextView tvPopLeft = rootView.findViewById(id);
      if (tvPopLeft == null) {
        break missingId;
      }

      id = R.id.tv_pop_right;
      TextView tvPopRight = rootView.findViewById(id);
      if (tvPopRight == null) {
        break missingId;
      }

      // Reaching this lookup means both tv_pop_left and tv_pop_right were found; id now holds
      // tv_pop_text, which the exception message reports if this check fails.
      id = R.id.tv_pop_text;
      TextView tvPopText = rootView.findViewById(id);
      if (tvPopText == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root; the cast runs only after every child lookup has
      // succeeded.
      return new PopOneLineTwoButtonBinding((ConstraintLayout) rootView, tvPopLeft, tvPopRight,
          tvPopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
