/*
 * Wraps item_gift_one_page, whose root is itself a RecyclerView, and exposes it twice: through
 * getRoot and through rv. bind does no child lookup, so it cannot fail for a missing view; it only
 * rejects a null root and requires the root to be a RecyclerView.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

import java.util.Objects;

public final class ItemGiftOnePageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * rv and rootView are the same RecyclerView instance.
   */
  @NonNull
  public final RecyclerView rv;

  private ItemGiftOnePageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftOnePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftOnePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the RecyclerView root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_gift_one_page, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftOnePageBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" here, before the cast
    // below is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rv = (RecyclerView) rootView;

    return new ItemGiftOnePageBinding((RecyclerView) rootView, rv);
  }
}
