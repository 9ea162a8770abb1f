/*
 * Binds the item_me_album layout, a ConstraintLayout root with seven ImageViews and two TextViews.
 * inflate creates the tree and hands it to bind. bind takes the root itself as clRoot, then looks
 * up the nine children by id in a fixed order and stops at the first one missing. The resulting
 * binding therefore holds the root twice, as rootView and as clRoot.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemMeAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills this field by casting the root, not by searching for an
     * id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAddMask;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvReviewFailed;

    @NonNull
    public final TextView tvUnderReview;

    private ItemMeAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView iv, @NonNull ImageView ivAdd,
            @NonNull ImageView ivAddMask, @NonNull ImageView ivCamera,
            @NonNull ImageView ivDelete, @NonNull ImageView ivMask, @NonNull ImageView ivPlay,
            @NonNull TextView tvReviewFailed, @NonNull TextView tvUnderReview) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.iv = iv;
        this.ivAdd = ivAdd;
        this.ivAddMask = ivAddMask;
        this.ivCamera = ivCamera;
        this.ivDelete = ivDelete;
        this.ivMask = ivMask;
        this.ivPlay = ivPlay;
        this.tvReviewFailed = tvReviewFailed;
        this.tvUnderReview = tvUnderReview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent, which bind requires. The
        // parent only sets the root's layout params, and it must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_me_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeAlbumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Nothing is looked up and id is not yet assigned here. No break can happen before the
            // first assignment below, so the code after the block always has a valid id. A root
            // that is not a ConstraintLayout fails here with ClassCastException before any child
            // is searched.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // From here, id is set before each of the nine lookups. For example, if iv, iv_add,
            // iv_add_mask and iv_camera are found but iv_delete is missing, the block is left with
            // id equal to R.id.iv_delete, and the remaining four lookups never run.
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_add_mask;
            ImageView ivAddMask = rootView.findViewById(id);
            if (ivAddMask == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            ImageView ivCamera = rootView.findViewById(id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = rootView.findViewById(id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_review_failed;
            TextView tvReviewFailed = rootView.findViewById(id);
            if (tvReviewFailed == null) {
                break missingId;
            }

            id = R.id.tv_under_review;
            TextView tvUnderReview = rootView.findViewById(id);
            if (tvUnderReview == null) {
                break missingId;
            }

            // This second cast of the root cannot fail, because the cast to clRoot above already
            // succeeded on the same object.
            return new ItemMeAlbumBinding((ConstraintLayout) rootView, clRoot, iv, ivAdd, ivAddMask,
                    ivCamera, ivDelete, ivMask, ivPlay, tvReviewFailed, tvUnderReview);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
