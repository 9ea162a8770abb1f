/*
 * Binds the fgt_message layout with plain view binding. bind looks up each required view by id,
 * wraps the included toolbar in CommonToolbarBinding, and builds the object, while inflate
 * inflates the layout and then calls bind. A missing view stops bind with a NullPointerException
 * that names that view's resource.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views for Fragment
 */
public final class FgtMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clRoot, because bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private FgtMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself afterward, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fgt_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and leaves id set to the id that was
    // not found. For example, a missing R.id.srl leaves id equal to R.id.srl, and its resource
    // name goes into the exception message.
    missingId: {
      // The root itself serves as clRoot; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of the included layout, which
      // CommonToolbarBinding.bind then resolves into its own fields.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new FgtMessageBinding((ConstraintLayout) rootView, clRoot, rv, srl, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
