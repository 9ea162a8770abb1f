/*
 * Wraps the item_image_picker_camera layout, whose root is itself a single ImageView with no
 * children to look up; inflate creates it and bind only checks the root and casts it.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemImagePickerCameraBinding implements ViewBinding {
    /**
     * The whole layout; getRoot returns this ImageView.
     */
    @NonNull
    private final ImageView rootView;

    private ItemImagePickerCameraBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePickerCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePickerCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_picker_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePickerCameraBinding bind(@NonNull View rootView) {
        // The NonNull annotation is only a hint and is not enforced at run time. This check makes
        // a null argument fail at once with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView fails here with ClassCastException.
        return new ItemImagePickerCameraBinding((ImageView) rootView);
    }
}
