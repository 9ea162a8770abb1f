/*
 * Binds the dialog_chat_record layout, a FrameLayout root with an ImageView and a TextView.
 * Callers inflate it, optionally attaching it to a parent, or bind an existing root. bind looks up
 * both children by ID and throws a NullPointerException naming the first missing one, so a
 * returned binding never has null fields.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class DialogChatRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcAudioStateImage;

  @NonNull
  public final TextView rcAudioStateText;

  private DialogChatRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rcAudioStateImage, @NonNull TextView rcAudioStateText) {
    this.rootView = rootView;
    this.rcAudioStateImage = rcAudioStateImage;
    this.rcAudioStateText = rcAudioStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind always receives the
    // layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_audio_state_image;
      // Lookup order decides which ID is reported when both children are missing. The image is
      // checked first, so its name appears in the message.
      ImageView rcAudioStateImage = rootView.findViewById(R.id.rc_audio_state_image);
      if (rcAudioStateImage == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_text;
      TextView rcAudioStateText = rootView.findViewById(R.id.rc_audio_state_text);
      if (rcAudioStateText == null) {
        break missingId;
      }

      // The FrameLayout cast requires the root of dialog_chat_record; a root of another type
      // throws ClassCastException.
      return new DialogChatRecordBinding((FrameLayout) rootView, rcAudioStateImage,
          rcAudioStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
