/*
 * View-binding holder for item_chat_other_image: a FrameLayout root with an icon, a picture
 * ImageView and a time TextView. It uses the same ids as the gift item but reads a different
 * layout. inflate builds the hierarchy and hands it to bind, which finds each child or throws
 * NullPointerException with the missing id's name. getRoot returns the FrameLayout.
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

public final class ItemChatOtherImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvTime;

  private ItemChatOtherImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPicture, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPicture = ivPicture;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params; addView follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_other_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivIcon, then ivPicture, then tvTime. id keeps the current one, so the first
    // absent view is the one named in the exception.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemChatOtherImageBinding((FrameLayout) rootView, ivIcon, ivPicture, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
