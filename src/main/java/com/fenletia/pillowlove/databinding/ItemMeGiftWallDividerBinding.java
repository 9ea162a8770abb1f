/*
 * Wraps the item_me_gift_wall_divider layout, whose ConstraintLayout root has no bound children,
 * so the binding carries only the root. inflate creates it and bind checks and casts it.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemMeGiftWallDividerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemMeGiftWallDividerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeGiftWallDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeGiftWallDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the divider's own root, which bind casts; parent
        // supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_me_gift_wall_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeGiftWallDividerBinding bind(@NonNull View rootView) {
        // NonNull is not enforced at run time, so this check gives a null argument an immediate
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new ItemMeGiftWallDividerBinding((ConstraintLayout) rootView);
    }
}
