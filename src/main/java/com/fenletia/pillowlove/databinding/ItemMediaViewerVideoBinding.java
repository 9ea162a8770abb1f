/*
 * Binds the item_media_viewer_video layout, exposing a NormalGSYVideoPlayer and a TextView under a
 * RelativeLayout root. The inflate overloads produce the tree and pass it to bind. bind resolves
 * tv_save and then video_player and constructs the binding only when both are found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class ItemMediaViewerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final NormalGSYVideoPlayer videoPlayer;

  private ItemMediaViewerVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSave,
      @NonNull NormalGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.tvSave = tvSave;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaViewerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaViewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it below, and it throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_media_viewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaViewerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_save is checked before video_player, so when both are absent the exception names tv_save.
    missingId: {
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.video_player;
      NormalGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ItemMediaViewerVideoBinding((RelativeLayout) rootView, tvSave, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
