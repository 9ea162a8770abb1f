/*
 * Holds the item_pop_bottom_sheet layout, whose whole tree is a single TextView, so the root and
 * tv are the same object. inflate builds the view detached, optionally adds it to the parent, and
 * then calls bind.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

import java.util.Objects;

public final class ItemPopBottomSheetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemPopBottomSheetBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopBottomSheetBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming rootView, because there is no id lookup
    // that could report it.
    Objects.requireNonNull(rootView, "rootView");

    // There is no child to search for, so the root itself is cast and stored as tv; a root of any
    // other type throws ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemPopBottomSheetBinding((TextView) rootView, tv);
  }
}
