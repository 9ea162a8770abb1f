/*
 * Binds the dialog_like_not_like_introduce layout, whose ConstraintLayout root holds an ImageView
 * and three TextViews. inflate creates and optionally attaches the tree, then bind wraps it. The
 * root is exposed both through getRoot and through clRoot, which bind takes by cast rather than by
 * lookup. The four children are found by ID in order, and the first missing one stops bind with a
 * NullPointerException that names it.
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

public final class DialogLikeNotLikeIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText;

  private DialogLikeNotLikeIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView iv, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iv = iv;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeNotLikeIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeNotLikeIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, so bind gets the
    // dialog root.
    View root = inflater.inflate(R.layout.dialog_like_not_like_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeNotLikeIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException. id is still unassigned at this point, which is allowed because no
      // break comes before its first assignment.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // rootView and clRoot receive the same object.
      return new DialogLikeNotLikeIntroduceBinding((ConstraintLayout) rootView, clRoot, iv, tvLeft,
          tvRight, tvText);
    }
    // For example, if tv_right is absent, iv and tv_left were found and tv_right's resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
