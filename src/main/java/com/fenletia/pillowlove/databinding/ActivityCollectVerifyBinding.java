/*
 * Binds the collect-verify layout, whose RelativeLayout root holds retry and return-home buttons,
 * an image, an inner RelativeLayout, four text views and a plain view. Both inflate overloads end
 * in bind. bind checks the nine children one by one in declaration order and builds the object
 * only when none is missing. Otherwise it throws a NullPointerException carrying the resource name
 * of the first ID that was not found.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ActivityCollectVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView imageAnim;

  @NonNull
  public final RelativeLayout relativeIdcard;

  @NonNull
  public final TextView textCheckNet;

  @NonNull
  public final TextView textNetError;

  @NonNull
  public final TextView textVerifyBottom;

  @NonNull
  public final TextView textVerifyIng;

  @NonNull
  public final View view;

  /**
   * Reached only from bind, so every field is known to be non-null once an instance exists.
   */
  private ActivityCollectVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull Button btnReturnHome, @NonNull ImageView imageAnim,
      @NonNull RelativeLayout relativeIdcard, @NonNull TextView textCheckNet,
      @NonNull TextView textNetError, @NonNull TextView textVerifyBottom,
      @NonNull TextView textVerifyIng, @NonNull View view) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnReturnHome = btnReturnHome;
    this.imageAnim = imageAnim;
    this.relativeIdcard = relativeIdcard;
    this.textCheckNet = textCheckNet;
    this.textNetError = textNetError;
    this.textVerifyBottom = textVerifyBottom;
    this.textVerifyIng = textVerifyIng;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; the parent, when present, shapes its layout
    // params only.
    View root = inflater.inflate(R.layout.activity_collect_verify, parent, false);
    // Attaching needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names exactly the view that
    // failed.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      Button btnReturnHome = rootView.findViewById(id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.image_anim;
      ImageView imageAnim = rootView.findViewById(id);
      if (imageAnim == null) {
        break missingId;
      }

      id = R.id.relative_idcard;
      RelativeLayout relativeIdcard = rootView.findViewById(id);
      if (relativeIdcard == null) {
        break missingId;
      }

      id = R.id.text_check_net;
      TextView textCheckNet = rootView.findViewById(id);
      if (textCheckNet == null) {
        break missingId;
      }

      id = R.id.text_net_error;
      TextView textNetError = rootView.findViewById(id);
      if (textNetError == null) {
        break missingId;
      }

      id = R.id.text_verify_bottom;
      TextView textVerifyBottom = rootView.findViewById(id);
      if (textVerifyBottom == null) {
        break missingId;
      }

      // Second to last check; a failure here means the eight lookups before it all succeeded.
      id = R.id.text_verify_ing;
      TextView textVerifyIng = rootView.findViewById(id);
      if (textVerifyIng == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-ID error, if the layout's root is
      // not a RelativeLayout.
      return new ActivityCollectVerifyBinding((RelativeLayout) rootView, btnRetry, btnReturnHome,
          imageAnim, relativeIdcard, textCheckNet, textNetError, textVerifyBottom, textVerifyIng,
          view);
    }
    // Example: with text_net_error absent, five lookups pass, the sixth breaks, and the exception
    // message ends with the text_net_error resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
