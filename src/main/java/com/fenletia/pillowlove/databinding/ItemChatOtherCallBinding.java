/*
 * View-binding holder for item_chat_other_call: a FrameLayout root with two icons, an info
 * LinearLayout, a text view and a time view. inflate builds the hierarchy and hands it to bind.
 * bind looks up the five children in a fixed order and throws NullPointerException naming the
 * first one absent. getRoot returns the FrameLayout.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemChatOtherCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemChatOtherCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon1, @NonNull LinearLayout llInfo, @NonNull TextView tvText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.llInfo = llInfo;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only resolves layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_other_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherCallBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: ivIcon, iv_icon, ll_info, tvText, tvTime. If both ivIcon and
    // tvTime are absent, the message names ivIcon, because the first break wins.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // A separate id from R.id.ivIcon, which is why this view lands in ivIcon1. Both ids are
      // required.
      id = R.id.iv_icon;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemChatOtherCallBinding((FrameLayout) rootView, ivIcon, ivIcon1, llInfo, tvText,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
