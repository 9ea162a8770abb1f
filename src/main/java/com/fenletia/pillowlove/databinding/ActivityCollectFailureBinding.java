/*
 * Wraps the collect-failure layout so its children can be reached through final fields instead of
 * repeated lookups. Either inflate overload loads the layout and hands the new tree to bind. bind
 * finds each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that ID. getRoot returns the top RelativeLayout under
 * which all the children were found.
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

public final class ActivityCollectFailureBinding implements ViewBinding {
  /**
   * The top view of the tree; bind casts the view it receives to RelativeLayout, so this is that
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecollect;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView imageFailureIcon;

  @NonNull
  public final RelativeLayout relativeCollectFailure;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textErrMessage;

  @NonNull
  public final TextView textErrTips;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCollectFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecollect, @NonNull Button btnReturnHome,
      @NonNull ImageView imageFailureIcon, @NonNull RelativeLayout relativeCollectFailure,
      @NonNull TextView textBottom, @NonNull TextView textErrMessage, @NonNull TextView textErrTips,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnRecollect = btnRecollect;
    this.btnReturnHome = btnReturnHome;
    this.imageFailureIcon = imageFailureIcon;
    this.relativeCollectFailure = relativeCollectFailure;
    this.textBottom = textBottom;
    this.textErrMessage = textErrMessage;
    this.textErrTips = textErrTips;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root rather than the parent. A given parent
    // still supplies layout params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_collect_failure, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectFailureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which skips the return. The return inside is reached only when all eight views were found.
    missingId: {
      id = R.id.btn_recollect;
      Button btnRecollect = rootView.findViewById(id);
      if (btnRecollect == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      Button btnReturnHome = rootView.findViewById(id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.image_failure_icon;
      ImageView imageFailureIcon = rootView.findViewById(id);
      if (imageFailureIcon == null) {
        break missingId;
      }

      id = R.id.relative_collect_failure;
      RelativeLayout relativeCollectFailure = rootView.findViewById(id);
      if (relativeCollectFailure == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = rootView.findViewById(id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_err_message;
      TextView textErrMessage = rootView.findViewById(id);
      if (textErrMessage == null) {
        break missingId;
      }

      id = R.id.text_err_tips;
      TextView textErrTips = rootView.findViewById(id);
      if (textErrTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCollectFailureBinding((RelativeLayout) rootView, btnRecollect,
          btnReturnHome, imageFailureIcon, relativeCollectFailure, textBottom, textErrMessage,
          textErrTips, view);
    }
    // Turns the failed ID into its full resource name. For example, if text_err_tips is absent,
    // the six lookups before it succeed, id holds R.id.text_err_tips, and the message ends with
    // that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
