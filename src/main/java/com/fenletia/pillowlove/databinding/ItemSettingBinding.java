/*
 * Binds the item_setting layout by inflating it straight into a required parent, which then serves
 * as the binding's root. bind looks up iv_next, tv_label and tv_subLabel under that root in order
 * and fails on the first one that is absent. The root is kept as a plain View, so any view type is
 * accepted as the root.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

import java.util.Objects;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  private ItemSettingBinding(@NonNull View rootView, @NonNull ImageView ivNext,
      @NonNull TextView tvLabel, @NonNull TextView tvSubLabel) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are attached into it and the parent is the
    // view that bind searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent when parent is non-null.
    inflater.inflate(R.layout.item_setting, parent);
    // bind receives the parent, so getRoot returns that parent and not a view created by this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the first missing view's id; a missing tv_label skips the
    // tv_subLabel lookup.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_subLabel;
      TextView tvSubLabel = rootView.findViewById(id);
      if (tvSubLabel == null) {
        break missingId;
      }

      // No cast is applied to rootView, so unlike the other bindings a root of any View type
      // passes.
      return new ItemSettingBinding(rootView, ivNext, tvLabel, tvSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
