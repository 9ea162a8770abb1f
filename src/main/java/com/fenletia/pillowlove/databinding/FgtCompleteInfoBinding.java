/*
 * Gives typed access to the fgt_complete_info layout and holds a RegisterViewModel as a bindable
 * variable. The views include a nickname EditText, two ImageViews, two Guidelines, several
 * TextViews and the bindings of the progress-bar and toolbar includes. Callers inflate the layout
 * or bind an inflated view, then pass the model through setRegisterViewModel. Only a subclass
 * implements that setter, so how it reaches the views depends on that subclass. The getter just
 * returns the stored field.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModel;

public abstract class FgtCompleteInfoBinding extends ViewDataBinding {
  /**
   * Binding of the included progress-bar layout, reached as an object rather than a view.
   */
  @NonNull
  public final LayoutProgressBarBinding clPb;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etNick;

  /**
   * Guidelines are layout anchors with no content; they are exposed like the other views.
   */
  @NonNull
  public final Guideline glBegin;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNickLabel;

  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Each parameter fills the final field of the same name, in order.
   */
  protected FgtCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProgressBarBinding clPb, ConstraintLayout clRoot, EditText etNick, Guideline glBegin,
      Guideline glEnd, ImageView ivHeader, ImageView ivRandom, CommonToolbarBinding toolbar,
      TextView tvBirthday, TextView tvBirthdayLabel, TextView tvJob, TextView tvJobLabel,
      TextView tvNext, TextView tvNickLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.clRoot = clRoot;
    this.etNick = etNick;
    this.glBegin = glBegin;
    this.glEnd = glEnd;
    this.ivHeader = ivHeader;
    this.ivRandom = ivRandom;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvJob = tvJob;
    this.tvJobLabel = tvJobLabel;
    this.tvNext = tvNext;
    this.tvNickLabel = tvNickLabel;
  }

  /**
   * Abstract here; the subclass's implementation decides how a new model triggers rebinding.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static FgtCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FgtCompleteInfoBinding>inflateInternal(inflater, R.layout.fgt_complete_info, root, attachToRoot, component);
  }

  @NonNull
  public static FgtCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; set the model afterwards through setRegisterViewModel.
    return ViewDataBinding.<FgtCompleteInfoBinding>inflateInternal(inflater, R.layout.fgt_complete_info, null, false, component);
  }

  public static FgtCompleteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtCompleteInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against fgt_complete_info and casts it to this type.
    return (FgtCompleteInfoBinding)bind(component, view, R.layout.fgt_complete_info);
  }
}
