/*
 * Binds the chat screen layout, exposing its input field, icons, menu rows, progress bar, list,
 * nested toolbar and two plain views. inflate loads the layout and defers to bind. bind fills
 * clRoot by casting the root, looks up the other children by ID in order, and wraps the toolbar
 * view in its own binding. The first missing ID aborts the whole bind with a NullPointerException
 * naming it.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.fenletia.pillowlove.R;

public final class AtyChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextInputEditText etSend;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuAlbum;

  @NonNull
  public final LinearLayout llMenuCall;

  @NonNull
  public final LinearLayout llMenuCamera;

  @NonNull
  public final LinearLayout llMenuGift;

  @NonNull
  public final LinearLayout llMenuVideoCall;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding over the toolbar view rather than a view itself; the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final View vAudio;

  @NonNull
  public final View vPlus;

  /**
   * Called only from bind once all fifteen looked-up views have been found and the toolbar binding
   * has been built.
   */
  private AtyChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull TextInputEditText etSend, @NonNull ImageView ivAudio, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMenuAlbum, @NonNull LinearLayout llMenuCall,
      @NonNull LinearLayout llMenuCamera, @NonNull LinearLayout llMenuGift,
      @NonNull LinearLayout llMenuVideoCall, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rv, @NonNull CommonToolbarBinding toolbar, @NonNull View vAudio,
      @NonNull View vPlus) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etSend = etSend;
    this.ivAudio = ivAudio;
    this.ivPlus = ivPlus;
    this.llBottom = llBottom;
    this.llMenu = llMenu;
    this.llMenuAlbum = llMenuAlbum;
    this.llMenuCall = llMenuCall;
    this.llMenuCamera = llMenuCamera;
    this.llMenuGift = llMenuGift;
    this.llMenuVideoCall = llMenuVideoCall;
    this.pbLoading = pbLoading;
    this.rv = rv;
    this.toolbar = toolbar;
    this.vAudio = vAudio;
    this.vPlus = vPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root instead of the parent, which is only used for layout params here.
    View root = inflater.inflate(R.layout.aty_chat, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // when they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyChatBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return, and id then holds the ID whose lookup returned null.
    missingId: {
      // The cast comes before any id assignment, so a ClassCastException from it propagates
      // directly and never reaches the missing-ID message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_send;
      TextInputEditText etSend = rootView.findViewById(id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu_album;
      LinearLayout llMenuAlbum = rootView.findViewById(id);
      if (llMenuAlbum == null) {
        break missingId;
      }

      id = R.id.ll_menu_call;
      LinearLayout llMenuCall = rootView.findViewById(id);
      if (llMenuCall == null) {
        break missingId;
      }

      id = R.id.ll_menu_camera;
      LinearLayout llMenuCamera = rootView.findViewById(id);
      if (llMenuCamera == null) {
        break missingId;
      }

      id = R.id.ll_menu_gift;
      LinearLayout llMenuGift = rootView.findViewById(id);
      if (llMenuGift == null) {
        break missingId;
      }

      id = R.id.ll_menu_video_call;
      LinearLayout llMenuVideoCall = rootView.findViewById(id);
      if (llMenuVideoCall == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View so that it can be handed to the toolbar binding on the next
      // line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from CommonToolbarBinding.bind propagates from here, before v_audio and
      // v_plus are checked.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.v_audio;
      View vAudio = rootView.findViewById(id);
      if (vAudio == null) {
        break missingId;
      }

      id = R.id.v_plus;
      View vPlus = rootView.findViewById(id);
      if (vPlus == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView and clRoot fields hold the same
      // ConstraintLayout.
      return new AtyChatBinding((ConstraintLayout) rootView, clRoot, etSend, ivAudio, ivPlus,
          llBottom, llMenu, llMenuAlbum, llMenuCall, llMenuCamera, llMenuGift, llMenuVideoCall,
          pbLoading, rv, binding_toolbar, vAudio, vPlus);
    }
    // Example: if ll_menu_gift is absent, eight lookups succeed, the ninth breaks, and the message
    // names ll_menu_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
