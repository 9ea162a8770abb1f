/*
 * Holds typed handles to three Buttons in the layout_menu_webview view tree, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind looks up each button by
 * id and either returns a binding holding all three or throws, naming the first absent id.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class LayoutMenuWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button refresh;

  @NonNull
  public final Button toBrowser;

  private LayoutMenuWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button refresh, @NonNull Button toBrowser) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.refresh = refresh;
    this.toBrowser = toBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toBrowser;
      Button toBrowser = rootView.findViewById(R.id.toBrowser);
      if (toBrowser == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; a root of another type
      // fails with ClassCastException even when all three buttons were found.
      return new LayoutMenuWebviewBinding((LinearLayout) rootView, cancel, refresh, toBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
