/*
 * Holds the views of the item_recevice_gift layout: a FrameLayout root with an image and two text
 * views, ivContent, tvContent and tvNum. inflate creates the tree detached, attaches it only on
 * request, and delegates to bind. bind checks iv_content, tv_content and tv_num in that order.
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

public final class ItemReceviceGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  private ItemReceviceGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceviceGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceviceGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the value passed to bind;
    // attachToParent set to true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_recevice_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceviceGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that is
    // absent. For example, a missing tv_num leaves id equal to R.id.tv_num after the first two
    // lookups succeed.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemReceviceGiftBinding((FrameLayout) rootView, ivContent, tvContent, tvNum);
    }
    // The missing numeric id is resolved to its resource name so that the error says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
