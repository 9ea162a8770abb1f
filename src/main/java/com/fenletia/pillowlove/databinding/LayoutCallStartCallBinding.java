/*
 * Holds the views of the layout_call_start_call layout: a ConstraintLayout root that is also
 * exposed as clRoot, plus seven children. The children are the background and header images, the
 * end-call image, the nick and status texts, and two plain background views. inflate builds the
 * tree unattached and optionally adds it to the parent before calling bind. bind takes clRoot from
 * the root and then looks up the seven children in order. It throws a NullPointerException naming
 * the first absent id.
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

public final class LayoutCallStartCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  private LayoutCallStartCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBg, @NonNull ImageView ivEndCall,
      @NonNull ImageView ivHeader, @NonNull TextView tvNick, @NonNull TextView tvStatus,
      @NonNull View vBg1, @NonNull View vBg2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.ivEndCall = ivEndCall;
    this.ivHeader = ivHeader;
    this.tvNick = tvNick;
    this.tvStatus = tvStatus;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallStartCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallStartCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind receives the inflated root; attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_call_start_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallStartCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // instead of a missing-id error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set before each search, so a break reports the first missing view. For example, an
      // absent iv_header stops the search there, after iv_bg and iv_end_call have been found.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_end_call;
      ImageView ivEndCall = rootView.findViewById(id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The two background views are typed as plain View, so any view type under these ids passes.
      id = R.id.v_bg_1;
      View vBg1 = rootView.findViewById(id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.v_bg_2;
      View vBg2 = rootView.findViewById(id);
      if (vBg2 == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as clRoot.
      return new LayoutCallStartCallBinding((ConstraintLayout) rootView, clRoot, ivBg, ivEndCall,
          ivHeader, tvNick, tvStatus, vBg1, vBg2);
    }
    // The absent numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
