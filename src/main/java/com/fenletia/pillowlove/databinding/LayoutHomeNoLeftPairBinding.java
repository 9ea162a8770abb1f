/*
 * Binds a layout whose ConstraintLayout root is exposed twice, through getRoot and as clRoot,
 * along with a background image and two TextViews. bind first casts the root, then resolves iv_bg,
 * tv_des and tv_view by ID. It either returns a full instance or throws naming the first absent
 * view. inflate reaches bind after creating the tree.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

/**
 * A view binding class for the layout file layout_home_no_left_pair.xml.
 */
public final class LayoutHomeNoLeftPairBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, since bind assigns clRoot from the root view itself
     * rather than by an ID lookup.
     */
    public final ConstraintLayout clRoot;

    public final ImageView ivBg;

    public final TextView tvDes;

    public final TextView tvView;

    private LayoutHomeNoLeftPairBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            ImageView ivBg, TextView tvDes, TextView tvView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBg = ivBg;
        this.tvDes = tvDes;
        this.tvView = tvView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutHomeNoLeftPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the view is added to it after
     * inflation.
     */
    public static LayoutHomeNoLeftPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_no_left_pair, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutHomeNoLeftPairBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException even when all child views exist.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id =  R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id =  R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id =  R.id.tv_view;
            TextView tvView = rootView.findViewById(id);
            if (tvView == null) {
                break missingId;
            }

            return new LayoutHomeNoLeftPairBinding((ConstraintLayout) rootView, clRoot, ivBg, tvDes,
                tvView
         );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
