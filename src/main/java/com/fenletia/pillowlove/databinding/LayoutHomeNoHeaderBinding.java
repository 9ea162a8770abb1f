/*
 * Binds a background ImageView and two TextViews inside a ConstraintLayout root. inflate and bind
 * share one path: bind resolves iv_bg, tv_des and tv_upload by ID, then builds the instance,
 * throwing on the first absent view. getRoot returns the root passed to bind.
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
 * A view binding class for the layout file layout_home_no_header.xml.
 */
public final class LayoutHomeNoHeaderBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    public final ImageView ivBg;

    public final TextView tvDes;

    public final TextView tvUpload;

    private LayoutHomeNoHeaderBinding(ConstraintLayout rootView, ImageView ivBg, TextView tvDes,
            TextView tvUpload) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvDes = tvDes;
        this.tvUpload = tvUpload;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutHomeNoHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching gives the root layout params from parent. addView runs
     * afterward only when attachToParent is true, so a null parent is allowed only when it is
     * false.
     */
    public static LayoutHomeNoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_no_header, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutHomeNoHeaderBinding bind(View rootView) {
        int id;
        missingId: {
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

            // This is the last required lookup; reaching the return means all three views were
            // found.
            id =  R.id.tv_upload;
            TextView tvUpload = rootView.findViewById(id);
            if (tvUpload == null) {
                break missingId;
            }

            return new LayoutHomeNoHeaderBinding((ConstraintLayout) rootView, ivBg, tvDes, tvUpload
         );
        }
        // id holds the ID of the first view not found, in lookup order iv_bg, tv_des, tv_upload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
