/*
 * Binds the dialog_can_not_call layout: a ConstraintLayout root with a close ImageButton, an
 * ImageView and a plain background View. inflate optionally attaches the inflated tree to a
 * parent, then bind checks each child by ID in order. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first absent view.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class DialogCanNotCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View vBg;

  private DialogCanNotCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageView iv, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.iv = iv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanNotCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanNotCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately, so bind gets
    // the dialog root.
    View root = inflater.inflate(R.layout.dialog_can_not_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanNotCallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // vBg is looked up as a plain View, so a widget of any type with this ID satisfies the
      // check.
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the dialog's own root; a root of another type throws
      // ClassCastException.
      return new DialogCanNotCallBinding((ConstraintLayout) rootView, btnClose, iv, vBg);
    }
    // Only reached by break. For example, if iv is absent, btn_close was found and the message
    // names iv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
