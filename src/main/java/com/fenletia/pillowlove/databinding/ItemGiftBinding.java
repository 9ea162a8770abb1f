/*
 * Binds the item_gift layout, a LinearLayout root with one ImageView and two TextViews, held in
 * final fields. The root is also exposed as llRoot. inflate creates the tree and passes it to
 * bind. bind finds iv_content, tv_content and tv_cost by id, taking llRoot from the root itself
 * between the first and second lookups. It throws a NullPointerException naming the first child
 * that is missing; otherwise the private constructor stores every view.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * llRoot refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCost;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so bind always receives the inflated LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // No lookup is made for llRoot; the cast runs only after iv_content was found, and it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = (TextView) rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      // The root appears twice among the arguments, as rootView and as llRoot.
      return new ItemGiftBinding((LinearLayout) rootView, ivContent, llRoot, tvContent, tvCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
