/*
 * Wraps one inflated item_me_like_me tree and exposes its nine named child views as final fields.
 * The inflate overloads create the tree and delegate to bind. bind checks each required child in a
 * fixed order and throws before a binding exists if any one is absent, so every non-null field is
 * guaranteed once construction succeeds. getRoot hands back the same ConstraintLayout that bind
 * received.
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

public final class ItemMeLikeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNotLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoInterest;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View vName;

  private ItemMeLikeMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLike, @NonNull ImageView ivNotLike,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNoInterest,
      @NonNull View vLocation, @NonNull View vName) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivNotLike = ivNotLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNoInterest = tvNoInterest;
    this.vLocation = vLocation;
    this.vName = vName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and must be added
    // to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true; the manual addView
    // below does the attaching, while passing parent lets it generate layout params for the root.
    // A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_me_like_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeLikeMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from iv_chat to v_name and stop at the first miss. If only
    // tv_no_interest were absent, the first six searches succeed and the seventh breaks out with
    // id set to R.id.tv_no_interest, which the exception text below then names.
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

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_not_like;
      ImageView ivNotLike = rootView.findViewById(id);
      if (ivNotLike == null) {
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

      id = R.id.tv_no_interest;
      TextView tvNoInterest = rootView.findViewById(id);
      if (tvNoInterest == null) {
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

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemMeLikeMeBinding((ConstraintLayout) rootView, ivChat, ivHeader, ivLike,
          ivNotLike, tvLocation, tvName, tvNoInterest, vLocation, vName);
    }
    // getResourceName turns the failing numeric id back into its package:type/name form, so the
    // error message reads as a resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
