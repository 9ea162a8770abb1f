/*
 * Binds the root ConstraintLayout, reachable through both getRoot and clRoot, plus a background
 * ImageView and one TextView. inflate builds the tree and delegates to bind. bind needs iv_bg and
 * tv_des to exist and throws naming the first one absent.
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
 * A view binding class for the layout file layout_home_no_more_card.xml.
 */
public final class LayoutHomeNoMoreCardBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, not to a child found by ID.
     */
    public final ConstraintLayout clRoot;

    public final ImageView ivBg;

    public final TextView tvDes;

    private LayoutHomeNoMoreCardBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            ImageView ivBg, TextView tvDes) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBg = ivBg;
        this.tvDes = tvDes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutHomeNoMoreCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation. The view joins parent only if attachToParent
     * is true, which then requires parent to be non-null.
     */
    public static LayoutHomeNoMoreCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_no_more_card, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutHomeNoMoreCardBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes before the lookups, so a wrong root type throws ClassCastException
            // before any missing-view check.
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

            return new LayoutHomeNoMoreCardBinding((ConstraintLayout) rootView, clRoot, ivBg, tvDes
         );
        }
        // Reached only by break, with id at the failed lookup: if tv_des is absent, the message
        // names tv_des.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
