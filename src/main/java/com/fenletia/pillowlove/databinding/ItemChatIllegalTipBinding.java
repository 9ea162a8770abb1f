/*
 * View-binding holder for item_chat_illegal_tip: a FrameLayout root containing one TextView.
 * inflate creates the hierarchy and passes it to bind, which finds the TextView by id or throws
 * NullPointerException with the resource name. getRoot returns the FrameLayout.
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

public final class ItemChatIllegalTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTip;

  private ItemChatIllegalTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIllegalTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIllegalTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only resolves layout params; addView runs only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_illegal_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIllegalTipBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is a plain if with no labeled block, and the missing
    // name is built from R.id.tv_tip directly.
    TextView tvTip = rootView.findViewById(R.id.tv_tip);
    if (tvTip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
    return new ItemChatIllegalTipBinding((FrameLayout) rootView, tvTip);
  }
}
