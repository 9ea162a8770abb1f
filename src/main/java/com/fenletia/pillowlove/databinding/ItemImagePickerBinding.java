/*
 * Binds the item_image_picker layout, a FrameLayout root holding three ImageViews. inflate builds
 * the tree and calls bind, which finds each ImageView by id and fails with the name of the first
 * one that is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemImagePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivPlay;

    private ItemImagePickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
            @NonNull ImageView ivImg, @NonNull ImageView ivPlay) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivImg = ivImg;
        this.ivPlay = ivPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout params; false keeps the return value as
        // the inflated root. Attaching happens afterwards on parent, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_check, iv_img, iv_play, each setting id first. If both
        // iv_img and iv_play are absent, only iv_img is reported, because the block is left at the
        // first failure.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout; the child lookups above
            // succeed regardless of the root's type.
            return new ItemImagePickerBinding((FrameLayout) rootView, ivCheck, ivImg, ivPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
