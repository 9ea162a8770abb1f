/*
 * Holds the views of the item_pair_set_tag layout: a FrameLayout root, an ImageView, a
 * LinearLayout and a TextView. inflate builds the layout detached, adds it to the parent only when
 * asked, and then delegates to bind. bind looks up iv, ll_root and tv in that order and fails on
 * the first one that is absent.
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

public final class ItemPairSetTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tv;

  private ItemPairSetTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llRoot, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.llRoot = llRoot;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairSetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairSetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind always receives the inflated root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pair_set_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairSetTagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports the first missing view. If ll_root
    // is absent, the lookup for tv is skipped.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A layout root that is not a FrameLayout throws ClassCastException at this cast.
      return new ItemPairSetTagBinding((FrameLayout) rootView, iv, llRoot, tv);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
