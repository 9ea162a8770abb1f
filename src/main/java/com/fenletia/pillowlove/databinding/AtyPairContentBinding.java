/*
 * Binds the pairing content layout, a ConstraintLayout root holding a fragment container and a
 * step indicator of the project's PairStepView type. inflate loads the layout and calls bind. bind
 * sets clRoot from the root itself, then looks up the two children by ID. A missing child ends the
 * bind with a NullPointerException naming its ID.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.PairStepView;

public final class AtyPairContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView fgtContainer;

  /**
   * The view with this ID must be a PairStepView or a subclass, or the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final PairStepView stepProgress;

  private AtyPairContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FragmentContainerView fgtContainer,
      @NonNull PairStepView stepProgress) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.fgtContainer = fgtContainer;
    this.stepProgress = stepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyPairContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyPairContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, with a given parent used only for layout params.
    View root = inflater.inflate(R.layout.aty_pair_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyPairContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is assigned, so a ClassCastException from it propagates unchanged rather
      // than as a missing-ID message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fgt_container;
      FragmentContainerView fgtContainer = rootView.findViewById(id);
      if (fgtContainer == null) {
        break missingId;
      }

      id = R.id.step_progress;
      PairStepView stepProgress = rootView.findViewById(id);
      if (stepProgress == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and clRoot fields refer to the same view.
      return new AtyPairContentBinding((ConstraintLayout) rootView, clRoot, fgtContainer,
          stepProgress);
    }
    // Example: if step_progress is absent, fgt_container passes, id holds R.id.step_progress, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
