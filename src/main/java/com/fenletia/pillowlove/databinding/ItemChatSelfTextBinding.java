/*
 * Binds the item_chat_self_text layout: a RelativeLayout root with one ImageView and three
 * TextViews (tvStatus, tvText, tvTime) in final fields. inflate produces the view tree and passes
 * it to bind. bind searches for each child in a fixed order, leaves the labelled block at the
 * first null, and throws a NullPointerException carrying that child's resource name. When every
 * child is found, the private constructor stores all of them, so a returned binding has no null
 * fields.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

/**
 * Fields mirror the layout's children; getRoot returns the RelativeLayout itself, not a wrapper.
 */
public final class ItemChatSelfTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemChatSelfTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvStatus, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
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
  public static ItemChatSelfTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the view is attached, if
    // requested, in the following step.
    View root = inflater.inflate(R.layout.item_chat_self_text, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfTextBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Lookups run ivIcon, tv_status, tvText, tvTime; the first absent one stops the rest, so
      // only one missing id is ever reported.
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

      // A non-RelativeLayout root throws ClassCastException here, after all four children were
      // found.
      return new ItemChatSelfTextBinding((RelativeLayout) rootView, ivIcon, tvStatus, tvText,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
