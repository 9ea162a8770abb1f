/*
 * Holds typed references to the views of the crash error screen. inflate builds the view tree from
 * the layout resource, can attach it to a parent, and passes it to bind. bind looks up the image
 * and the three buttons by ID and stores them in final fields. If a view cannot be found, binding
 * stops with a NullPointerException that names the resource, so a returned binding has every field
 * set.
 */
package solbevel.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import solbevel.solution.R;

public final class WSolutionCustomactivityoncrashDefaultErrorActivityBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customactivityoncrashErrorActivityImage;

  @NonNull
  public final Button customactivityoncrashErrorActivityMoreInfoButton;

  @NonNull
  public final Button customactivityoncrashErrorActivityRestartButton;

  @NonNull
  public final Button customactivityoncrashErrorActivityUploadDetail;

  /**
   * Private, so instances come only from bind after every view lookup has succeeded.
   */
  private WSolutionCustomactivityoncrashDefaultErrorActivityBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView customactivityoncrashErrorActivityImage,
      @NonNull Button customactivityoncrashErrorActivityMoreInfoButton,
      @NonNull Button customactivityoncrashErrorActivityRestartButton,
      @NonNull Button customactivityoncrashErrorActivityUploadDetail) {
    this.rootView = rootView;
    this.customactivityoncrashErrorActivityImage = customactivityoncrashErrorActivityImage;
    this.customactivityoncrashErrorActivityMoreInfoButton = customactivityoncrashErrorActivityMoreInfoButton;
    this.customactivityoncrashErrorActivityRestartButton = customactivityoncrashErrorActivityRestartButton;
    this.customactivityoncrashErrorActivityUploadDetail = customactivityoncrashErrorActivityUploadDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WSolutionCustomactivityoncrashDefaultErrorActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WSolutionCustomactivityoncrashDefaultErrorActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching is asked for, because LayoutInflater would
    // then return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.w_solution_customactivityoncrash_default_error_activity, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WSolutionCustomactivityoncrashDefaultErrorActivityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its ID is reported.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding the ID of the
    // missing view.
    missingId: {
      id = R.id.customactivityoncrash_error_activity_image;
      ImageView customactivityoncrashErrorActivityImage = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityImage == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_more_info_button;
      Button customactivityoncrashErrorActivityMoreInfoButton = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_restart_button;
      Button customactivityoncrashErrorActivityRestartButton = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityRestartButton == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_upload_detail;
      Button customactivityoncrashErrorActivityUploadDetail = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityUploadDetail == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout; any other type fails this cast with a
      // ClassCastException.
      return new WSolutionCustomactivityoncrashDefaultErrorActivityBinding((RelativeLayout) rootView,
          customactivityoncrashErrorActivityImage, customactivityoncrashErrorActivityMoreInfoButton,
          customactivityoncrashErrorActivityRestartButton,
          customactivityoncrashErrorActivityUploadDetail);
    }
    // Turns the numeric ID into its resource name, of the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
