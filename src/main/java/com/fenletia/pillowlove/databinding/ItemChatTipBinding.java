/*
 * Binds the item_chat_tip layout, a FrameLayout root holding a single TextView, tvTip. inflate
 * creates the tree, and bind checks for that one child, throwing if it is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemChatTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTip;

  private ItemChatTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_chat_tip, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTipBinding bind(@NonNull View rootView) {
    // With only one child, no labelled block is needed; the id is written directly in both the
    // lookup and the error message.
    TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
    if (tvTip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new ItemChatTipBinding((FrameLayout) rootView, tvTip);
  }
}
