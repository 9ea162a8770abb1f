/*
 * Binds the item_me_match layout. The inflate overloads create its view tree, and bind turns that
 * tree into six typed child references held in final fields. bind checks the children one at a
 * time and builds the object only after every lookup succeeds. When any child is missing it
 * throws, naming that view, so no partly filled binding can exist.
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

public final class ItemMeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View vName;

  private ItemMeMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivHeader, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull View vLocation, @NonNull View vName) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivHeader = ivHeader;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.vLocation = vLocation;
    this.vName = vName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the parent only guides layout params, and addView
    // runs separately. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_me_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup jumps past the return to the throw, and id still holds the id just
    // searched. So a tree without tv_location stops at the third step and reports
    // R.id.tv_location.
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_location;
      View vLocation = rootView.findViewById(id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.v_name;
      View vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      // Succeeds only when all six children were found. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemMeMatchBinding((ConstraintLayout) rootView, ivChat, ivHeader, tvLocation,
          tvName, vLocation, vName);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
