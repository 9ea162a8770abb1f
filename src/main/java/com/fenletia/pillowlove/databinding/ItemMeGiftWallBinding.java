/*
 * Binds the item_me_gift_wall layout, a ConstraintLayout root with two ImageViews and two
 * TextViews. inflate creates the tree and hands it to bind, which finds iv_gift, iv_header,
 * tv_gift and tv_nick in that order. On the first one it cannot find, bind throws with that view's
 * resource name instead of building a binding.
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

public final class ItemMeGiftWallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvNick;

    private ItemMeGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
            @NonNull ImageView ivHeader, @NonNull TextView tvGift, @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.ivHeader = ivHeader;
        this.tvGift = tvGift;
        this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root for bind; the parent affects only the root's
        // layout params, and attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_me_gift_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeGiftWallBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it identifies the missing view. If
        // iv_gift is absent, none of the other three lookups run, and the message names iv_gift.
        missingId: {
            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = rootView.findViewById(id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
            // thrown.
            return new ItemMeGiftWallBinding((ConstraintLayout) rootView, ivGift, ivHeader, tvGift,
                    tvNick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
