/*
 * Gives typed access to the fgt_help_and_feedback layout: two EditTexts, a copy icon, an
 * UploadMultiImageView, a ProgressBar, two TextViews and the included toolbar's binding. It also
 * holds one bindable layout variable, a nullable Boolean. The getter is defined here, and the
 * setter is left abstract so the concrete subclass can mark itself dirty and notify observers. The
 * inflate and bind overloads without a component forward to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import io.custom.multiImageLibrary.UploadMultiImageView;

/**
 * Typed holder for fgt_help_and_feedback. toolbar is the binding of an included layout; the other
 * fields are plain views. Besides its views, it holds the isPayProblem variable that its fragment
 * sets.
 */
public abstract class FgtHelpAndFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final UploadMultiImageView multiIv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvService;

  /**
   * Stays null until setIsPayProblem runs, so getIsPayProblem returns null on a new binding.
   */
  @Bindable
  protected Boolean mIsPayProblem;

  /**
   * The parameters follow field-name order rather than layout order, so subclasses must pass each
   * view in the matching position.
   */
  protected FgtHelpAndFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContact, EditText etContent, ImageView ivCopy, UploadMultiImageView multiIv,
      ProgressBar pb, CommonToolbarBinding toolbar, TextView tvNext, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivCopy = ivCopy;
    this.multiIv = multiIv;
    this.pb = pb;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvService = tvService;
  }

  /**
   * The implementation stores the value, flags the binding dirty and fires a property-change
   * notification. A null value is accepted.
   */
  public abstract void setIsPayProblem(@Nullable Boolean isPayProblem);

  @Nullable
  public Boolean getIsPayProblem() {
    // Returns the field as it is, which may be null because it is a boxed Boolean.
    return mIsPayProblem;
  }

  @NonNull
  public static FgtHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params, and the inflated view is not
    // attached.
    return ViewDataBinding.<FgtHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.fgt_help_and_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FgtHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgtHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout params.
    return ViewDataBinding.<FgtHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.fgt_help_and_feedback, null, false, component);
  }

  public static FgtHelpAndFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgtHelpAndFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.fgt_help_and_feedback as the layout id, so view should be the root of that
    // layout.
    return (FgtHelpAndFeedbackBinding)bind(component, view, R.layout.fgt_help_and_feedback);
  }
}
