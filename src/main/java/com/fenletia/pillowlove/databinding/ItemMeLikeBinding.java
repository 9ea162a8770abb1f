/*
 * Keeps direct references to the six child views of the item_me_like layout, so callers avoid
 * repeated findViewById calls. Both inflate overloads build the view tree and pass it to bind.
 * bind finds every child by id and only then calls the private constructor, and it can also wrap a
 * tree inflated elsewhere. All fields are final and set once, so a binding stays tied to a single
 * view tree.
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

public final class ItemMeLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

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

  private ItemMeLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivHeader, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull View vLocation, @NonNull View vName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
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
  public static ItemMeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_ attributes get no parent to apply
    // to and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so the parent still
    // supplies layout params; with attachToParent true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_me_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so when a break leaves this block, id holds the
    // first view that was not found. For example, a layout lacking iv_header passes the first step
    // and breaks at the second with id equal to R.id.iv_header.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of yielding a binding.
      return new ItemMeLikeBinding((ConstraintLayout) rootView, ivGift, ivHeader, tvLocation,
          tvName, vLocation, vName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
