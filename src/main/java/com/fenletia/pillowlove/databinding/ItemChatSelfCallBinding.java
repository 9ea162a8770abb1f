/*
 * Binds the item_chat_self_call layout, a RelativeLayout root with six child views: two images, a
 * LinearLayout and three texts, exposed as public final fields. inflate creates the view tree,
 * optionally adds it to a parent and passes the root to bind. bind looks up each child in a fixed
 * order, stops at the first missing one and throws; otherwise it passes all six to the private
 * constructor. Callers therefore never receive a binding with an absent child.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemChatSelfCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under R.id.iv_icon, while ivIcon1 below holds the one under R.id.ivIcon;
   * the two ids differ only in spelling, and both must be present in the layout.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemChatSelfCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon1, @NonNull LinearLayout llInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.llInfo = llInfo;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters here; attaching happens in the next
    // step, so the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_chat_self_call, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfCallBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so a break leaves it naming the
      // view that was just searched for.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon1 = (ImageView) rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      // If ll_info is missing, the lookups for tv_status, tvText and tvTime never run, and the
      // exception names ll_info.
      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a layout whose root is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemChatSelfCallBinding((RelativeLayout) rootView, ivIcon, ivIcon1, llInfo,
          tvStatus, tvText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
