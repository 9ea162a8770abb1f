/*
 * Holds references to the image view and the text view of a ConstraintLayout-rooted layout.
 * inflate builds the view tree and hands it to bind, which is also the entry point for a view that
 * is already inflated. bind either returns a fully populated instance or throws, so both fields
 * are never null.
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
 * A view binding class for the layout file layout_empty.xml.
 */
public final class LayoutEmptyBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    public final ImageView ivEmpty;

    public final TextView tvEmpty;

    private LayoutEmptyBinding(ConstraintLayout rootView, ImageView ivEmpty, TextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater without attaching lets the root take layout params from
     * parent. parent.addView then attaches it, so attachToParent true with a null parent fails.
     */
    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_empty, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutEmptyBinding bind(View rootView) {
        int id;
        missingId: {
            id =  R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id =  R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new LayoutEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty
         );
        }
        // Reached only through break, when id names whichever of iv_empty or tv_empty was absent,
        // checked in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
