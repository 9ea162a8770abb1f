/*
 * Holds the views of the layout_call_get_call layout: a ConstraintLayout root that is also exposed
 * as clRoot, plus ten child views. The children are the accept and end buttons with their labels,
 * the background and header images, the nick and status texts, and two plain background views.
 * inflate builds the tree unattached, optionally adds it to the parent, and delegates to bind.
 * bind takes clRoot from the root itself and then looks up the ten children in a fixed order. It
 * throws a NullPointerException naming the first id that is absent.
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

public final class LayoutCallGetCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is a public field, whereas rootView is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAcceptCall;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAcceptCall;

  @NonNull
  public final TextView tvEndCall;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBg2;

  private LayoutCallGetCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAcceptCall, @NonNull ImageView ivBg,
      @NonNull ImageView ivEndCall, @NonNull ImageView ivHeader, @NonNull TextView tvAcceptCall,
      @NonNull TextView tvEndCall, @NonNull TextView tvNick, @NonNull TextView tvStatus,
      @NonNull View vBg1, @NonNull View vBg2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAcceptCall = ivAcceptCall;
    this.ivBg = ivBg;
    this.ivEndCall = ivEndCall;
    this.ivHeader = ivHeader;
    this.tvAcceptCall = tvAcceptCall;
    this.tvEndCall = tvEndCall;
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
  public static LayoutCallGetCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallGetCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the inflated root; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_call_get_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallGetCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot comes from casting the root, not from a lookup. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any child id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Every lookup first stores its id, so a break leaves id equal to the first missing view.
      // For example, if tv_nick is absent after the six earlier lookups succeed, id is
      // R.id.tv_nick and the status and background lookups are skipped.
      id = R.id.iv_accept_call;
      ImageView ivAcceptCall = rootView.findViewById(id);
      if (ivAcceptCall == null) {
        break missingId;
      }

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

      id = R.id.tv_accept_call;
      TextView tvAcceptCall = rootView.findViewById(id);
      if (tvAcceptCall == null) {
        break missingId;
      }

      id = R.id.tv_end_call;
      TextView tvEndCall = rootView.findViewById(id);
      if (tvEndCall == null) {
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

      // vBg1 and vBg2 are typed as plain View, so any view type under these ids is accepted.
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

      // rootView and clRoot are passed as the same object, cast twice.
      return new LayoutCallGetCallBinding((ConstraintLayout) rootView, clRoot, ivAcceptCall, ivBg,
          ivEndCall, ivHeader, tvAcceptCall, tvEndCall, tvNick, tvStatus, vBg1, vBg2);
    }
    // The numeric id left by the break is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
