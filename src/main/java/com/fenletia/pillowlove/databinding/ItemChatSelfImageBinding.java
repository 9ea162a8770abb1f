/*
 * Binds the item_chat_self_image layout, whose RelativeLayout root contains ivIcon, ivPicture,
 * tvStatus and tvTime, all exposed as final fields. Callers obtain an instance either from
 * inflate, which creates the view tree and may attach it to a parent, or from bind on an existing
 * view. bind checks the four children in order and throws, naming the first absent id. The private
 * constructor only stores what bind found, so every field of a created binding is non-null.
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

public final class ItemChatSelfImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemChatSelfImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPicture, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPicture = ivPicture;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root even when parent is non-null; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_chat_self_image, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfImageBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // If ivIcon was found but ivPicture is not, the block exits here, and the message names
      // R.id.ivPicture's resource.
      id = R.id.ivPicture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The status text is looked up under the underscored id tv_status, unlike the camel-case ids
      // of the other children.
      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ItemChatSelfImageBinding((RelativeLayout) rootView, ivIcon, ivPicture, tvStatus,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
