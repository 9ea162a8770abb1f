/*
 * Wraps the item_chat_other_text layout so callers reach its FrameLayout root and three child
 * views (ivIcon, tvText, tvTime) through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each child by id and builds the object through the private
 * constructor. A binding either has every field set or is never created, because bind throws as
 * soon as one child is missing.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

/**
 * Instances come only from inflate or bind, and all fields are final, so a binding keeps pointing
 * at the views found when it was made.
 */
public final class ItemChatOtherTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemChatOtherTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters;
    // attaching is done below, which keeps the returned view the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_chat_other_text, parent, false);
    // When attachToParent is true, parent must be non-null or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherTextBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // findViewById searches rootView and its descendants; a null result jumps to the error path
      // with id still naming this view.
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemChatOtherTextBinding((FrameLayout) rootView, ivIcon, tvText, tvTime);
    }
    // Reached only through break, so id is the first failed lookup; for example, if tvText is
    // absent, the message names R.id.tvText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
