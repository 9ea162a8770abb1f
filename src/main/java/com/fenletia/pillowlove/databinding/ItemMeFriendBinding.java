/*
 * Binds the item_me_friend layout, a ConstraintLayout root with two ImageViews and two TextViews.
 * inflate builds the tree and calls bind. bind locates the four children by id in a fixed order
 * and either builds the binding or throws with the resource name of the first missing child.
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

public final class ItemMeFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    private ItemMeFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
            @NonNull ImageView ivHeader, @NonNull TextView tvLocation, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivChat = ivChat;
        this.ivHeader = ivHeader;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false ensures that the inflated root, not the parent, reaches bind; parent only provides
        // layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_me_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeFriendBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call, with id already
        // holding that lookup's id. For example, if iv_chat and iv_header are found but
        // tv_location is missing, the message names tv_location and tv_name is never looked up.
        missingId: {
            id = R.id.iv_chat;
            ImageView ivChat = rootView.findViewById(id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; the lookups above
            // work on any View root.
            return new ItemMeFriendBinding((ConstraintLayout) rootView, ivChat, ivHeader,
                    tvLocation, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
