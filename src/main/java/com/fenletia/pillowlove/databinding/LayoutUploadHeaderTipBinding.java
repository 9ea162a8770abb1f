/*
 * Gives typed access to the four images and four texts of the layout_upload_header_tip layout.
 * inflate builds the tree and passes its root to bind. bind finds each required child by id, in a
 * fixed order, and either returns a binding with every field set or throws, naming the first
 * missing id. The root ConstraintLayout is stored twice, as rootView and as clBg.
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

public final class LayoutUploadHeaderTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view in bind, so it is the same object getRoot returns and not a nested
   * layout.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found.
   */
  private LayoutUploadHeaderTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull TextView tvAlbum,
      @NonNull TextView tvCancel, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes have no container to apply
   * to until the caller adds it.
   */
  @NonNull
  public static LayoutUploadHeaderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadHeaderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under the caller's control. A
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upload_header_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadHeaderTipBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of another type throws ClassCastException before
      // any missing id is reported.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      // These ids are iv1 to iv4 without an underscore, unlike tv_album and the others. Since
      // lookups go in this order, a layout lacking both iv3 and tv_tip reports iv3.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUploadHeaderTipBinding((ConstraintLayout) rootView, clBg, iv1, iv2, iv3, iv4,
          tvAlbum, tvCancel, tvTip, tvTitle);
    }
    // Resolves the numeric id to its resource name, so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
