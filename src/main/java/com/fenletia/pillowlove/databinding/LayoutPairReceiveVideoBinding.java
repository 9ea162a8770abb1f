/*
 * Wraps the receive-video pop-up layout, holding a close image and four text views under a
 * ConstraintLayout root as public final fields. The static inflate methods create the view tree
 * from the layout resource and pass its root to bind. bind resolves the five views by ID in a
 * fixed order and returns a ready holder, or throws a NullPointerException naming the first view
 * it could not find. Nothing changes after construction, so a holder stays tied to the one view
 * tree it was built from.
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

public final class LayoutPairReceiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopLeft;

  @NonNull
  public final TextView tvPopRight;

  @NonNull
  public final TextView tvPopText;

  @NonNull
  public final TextView tvPopTime;

  private LayoutPairReceiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull TextView tvPopLeft, @NonNull TextView tvPopRight,
      @NonNull TextView tvPopText, @NonNull TextView tvPopTime) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.tvPopLeft = tvPopLeft;
    this.tvPopRight = tvPopRight;
    this.tvPopText = tvPopText;
    this.tvPopTime = tvPopTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairReceiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater give the root the parent's layout
    // params; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.layout_pair_receive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairReceiveVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it identifies the failed lookup;
      // for example, a missing tv_pop_text leaves id at R.id.tv_pop_text.
      id = R.id.iv_pop_close;
      ImageView ivPopClose = (ImageView) rootView.findViewById(id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.tv_pop_left;
      TextView tvPopLeft = (TextView) rootView.findViewById(id);
      if (tvPopLeft == null) {
        break missingId;
      }

      id = R.id.tv_pop_right;
      TextView tvPopRight = (TextView) rootView.findViewById(id);
      if (tvPopRight == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = (TextView) rootView.findViewById(id);
      if (tvPopText == null) {
        break missingId;
      }

      id = R.id.tv_pop_time;
      TextView tvPopTime = (TextView) rootView.findViewById(id);
      if (tvPopTime == null) {
        break missingId;
      }

      return new LayoutPairReceiveVideoBinding((ConstraintLayout) rootView, ivPopClose, tvPopLeft,
          tvPopRight, tvPopText, tvPopTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
