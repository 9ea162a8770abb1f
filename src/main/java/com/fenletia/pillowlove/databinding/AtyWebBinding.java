/*
 * Holds typed references to the views of the aty_web layout. Its LinearLayout root contains a
 * title bar with buttons and a title, a progress bar, a WebView and a video FrameLayout. Callers
 * either inflate the layout, optionally adding it to a parent, or pass an already inflated root to
 * bind. Both paths end in bind, which finds each required child by ID. If a child is missing, bind
 * throws a NullPointerException naming the first absent one, so a returned binding has all eight
 * child fields set.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class AtyWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final WebView brandLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button leftCloseButton;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Button rightTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final FrameLayout video;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null.
   */
  private AtyWebBinding(@NonNull LinearLayout rootView, @NonNull TextView baseTitle,
      @NonNull WebView brandLayout, @NonNull Button leftButton, @NonNull Button leftCloseButton,
      @NonNull ProgressBar pbProgress, @NonNull Button rightTitle,
      @NonNull RelativeLayout titleBar, @NonNull FrameLayout video) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.brandLayout = brandLayout;
    this.leftButton = leftButton;
    this.leftCloseButton = leftCloseButton;
    this.pbProgress = pbProgress;
    this.rightTitle = rightTitle;
    this.titleBar = titleBar;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so bind receives the layout's own root rather than the parent. For
    // that reason, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyWebBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_title;
      TextView baseTitle = rootView.findViewById(R.id.base_title);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      WebView brandLayout = rootView.findViewById(R.id.brand_layout);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = rootView.findViewById(R.id.left_button);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_close_button;
      Button leftCloseButton = rootView.findViewById(R.id.left_close_button);
      if (leftCloseButton == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.right_title;
      Button rightTitle = rootView.findViewById(R.id.right_title);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = rootView.findViewById(R.id.video);
      if (video == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; a root of another type
      // throws ClassCastException.
      return new AtyWebBinding((LinearLayout) rootView, baseTitle, brandLayout, leftButton,
          leftCloseButton, pbProgress, rightTitle, titleBar, video);
    }
    // Reached only by break, with id still holding the lookup that failed. For example, if
    // pb_progress is absent, the four earlier lookups passed and the message names pb_progress's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
