/*
 * Binds the pair-set-tag layout, giving typed fields for its ConstraintLayout root, an EditText, a
 * close image, a RecyclerView, a ScrollBar and two text views. inflate builds the view tree and
 * hands the root to bind. bind resolves each child by ID in field order and returns a holder, or
 * throws naming the first child not found.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.ScrollBar;

public final class LayoutPairSetTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same view as rootView; bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScrollBar scroll;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private LayoutPairSetTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText et, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull ScrollBar scroll, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.et = et;
    this.ivClose = ivClose;
    this.rv = rv;
    this.scroll = scroll;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairSetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairSetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only uses the parent for layout params; the
    // attachToParent branch attaches the root explicitly.
    View root = inflater.inflate(R.layout.layout_pair_set_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairSetTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as is, so it is not checked for null; only the six child lookups can end
      // the block early.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The cast to ScrollBar fails with ClassCastException, not the missing-view error, if a view
      // of another type carries this ID.
      ScrollBar scroll = (ScrollBar) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPairSetTagBinding((ConstraintLayout) rootView, clRoot, et, ivClose, rv,
          scroll, tvSubmit, tvTitle);
    }
    // Example: if the layout lacks R.id.rv, the lookups for et and iv_close succeed, the break
    // leaves id at R.id.rv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
