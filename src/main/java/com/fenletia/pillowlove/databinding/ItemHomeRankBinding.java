/*
 * Gives typed access to the four views of the item_home_rank layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind can also be
 * called on a tree inflated elsewhere; it finds each child by id in a fixed order and then calls
 * the private constructor. Every field is final and set once, so a binding refers to the same
 * views for its whole life.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemHomeRankBinding implements ViewBinding {
    /**
     * Root of the layout and the same object bind received; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivItemHeader;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemNum;

    @NonNull
    public final TextView tvItemSort;

    private ItemHomeRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemHeader,
            @NonNull TextView tvItemName, @NonNull TextView tvItemNum,
            @NonNull TextView tvItemSort) {
        this.rootView = rootView;
        this.ivItemHeader = ivItemHeader;
        this.tvItemName = tvItemName;
        this.tvItemNum = tvItemNum;
        this.tvItemSort = tvItemSort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * params from a parent.
     */
    @NonNull
    public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that LayoutInflater returns the layout's own root rather than the
        // parent, which bind then casts; the parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_home_rank, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRankBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first view not found. For
        // example, if tv_item_num is absent, the header and name lookups pass, id is
        // R.id.tv_item_num, the sort lookup never runs, and the message names that resource.
        missingId: {
            id = R.id.iv_item_header;
            ImageView ivItemHeader = rootView.findViewById(id);
            if (ivItemHeader == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_num;
            TextView tvItemNum = rootView.findViewById(id);
            if (tvItemNum == null) {
                break missingId;
            }

            id = R.id.tv_item_sort;
            TextView tvItemSort = rootView.findViewById(id);
            if (tvItemSort == null) {
                break missingId;
            }

            return new ItemHomeRankBinding((LinearLayout) rootView, ivItemHeader, tvItemName,
                    tvItemNum, tvItemSort);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
