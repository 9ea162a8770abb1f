/*
 * View-binding holder for item_blacklist: a ConstraintLayout root with a header ImageView and a
 * description TextView. The inflate overloads create the hierarchy and pass it to bind. bind looks
 * up each child by id, throws NullPointerException naming the first id it cannot find, and
 * otherwise builds the holder. getRoot returns the root, which callers add to a parent or use as
 * an item view.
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

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvDes;

  private ItemBlacklistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done explicitly below. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break leaves it on the missing view,
    // and the code after the block reports that name.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBlacklistBinding((ConstraintLayout) rootView, ivHeader, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
