/*
 * Holds the views of the collect-success layout under a RelativeLayout root: a return-home button,
 * an image, an inner RelativeLayout, a bottom text and a plain view. inflate loads the layout and
 * calls bind. bind looks up the five children by ID in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ActivityCollectSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final RelativeLayout relativeCollectSuccess;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after it has confirmed that every view is present.
   */
  private ActivityCollectSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReturnHome, @NonNull ImageView imageSuccess,
      @NonNull RelativeLayout relativeCollectSuccess, @NonNull TextView textBottom,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnReturnHome = btnReturnHome;
    this.imageSuccess = imageSuccess;
    this.relativeCollectSuccess = relativeCollectSuccess;
    this.textBottom = textBottom;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is free to be placed anywhere by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than the parent; a given parent only supplies layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_collect_success, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed, so the return below it is
    // skipped.
    missingId: {
      id = R.id.btn_return_home;
      Button btnReturnHome = rootView.findViewById(id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = rootView.findViewById(id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.relative_collect_success;
      RelativeLayout relativeCollectSuccess = rootView.findViewById(id);
      if (relativeCollectSuccess == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = rootView.findViewById(id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is of another type.
      return new ActivityCollectSuccessBinding((RelativeLayout) rootView, btnReturnHome,
          imageSuccess, relativeCollectSuccess, textBottom, view);
    }
    // Example: if image_success is absent, the first lookup passes, the second breaks, and the
    // message names image_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
