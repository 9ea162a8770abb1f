/*
 * Wraps the webview_prom_dialog layout, a LinearLayout root holding the EditText EditText_PROM and
 * the TextView TextView_PROM, in a typed holder. inflate builds the tree without attaching and
 * hands it to bind, which resolves both ids in order and throws, naming the first one absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class WebviewPromDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names keep each id's capitalization and drop only the underscore.
   */
  @NonNull
  public final EditText EditTextPROM;

  @NonNull
  public final TextView TextViewPROM;

  private WebviewPromDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText EditTextPROM,
      @NonNull TextView TextViewPROM) {
    this.rootView = rootView;
    this.EditTextPROM = EditTextPROM;
    this.TextViewPROM = TextViewPROM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPromDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPromDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent happens only through the addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.webview_prom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPromDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.EditText_PROM;
      EditText EditTextPROM = rootView.findViewById(id);
      if (EditTextPROM == null) {
        break missingId;
      }

      id = R.id.TextView_PROM;
      TextView TextViewPROM = rootView.findViewById(id);
      if (TextViewPROM == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after both lookups have succeeded.
      return new WebviewPromDialogBinding((LinearLayout) rootView, EditTextPROM, TextViewPROM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
