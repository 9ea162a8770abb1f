/*
 * Binds the four child views of a ConstraintLayout-rooted layout: three TextViews and one plain
 * View. The inflate overloads build the view tree and pass it to bind. bind resolves tv_close,
 * tv_submit, tv_title and v_close in that order, then either returns an instance holding all of
 * them or throws naming the first one absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

/**
 * A view binding class for the layout file layout_float_can_video_call.xml.
 */
public final class LayoutFloatCanVideoCallBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    public final TextView tvClose;

    public final TextView tvSubmit;

    public final TextView tvTitle;

    /**
     * Typed as plain View, so bind accepts any view class under v_close.
     */
    public final View vClose;

    private LayoutFloatCanVideoCallBinding(ConstraintLayout rootView, TextView tvClose,
            TextView tvSubmit, TextView tvTitle, View vClose) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.vClose = vClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The single-argument form leaves the root unattached and without parent layout params.
     */
    public static LayoutFloatCanVideoCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFloatCanVideoCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_float_can_video_call, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * If tv_close exists but tv_submit does not, the break leaves id at tv_submit and the
     * exception names it. Later IDs are not looked up.
     */
    public static LayoutFloatCanVideoCallBinding bind(View rootView) {
        int id;
        missingId: {
            id =  R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id =  R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id =  R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id =  R.id.v_close;
            View vClose = rootView.findViewById(id);
            if (vClose == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeds, so a wrong root type shows up as
            // ClassCastException rather than as the missing-view exception.
            return new LayoutFloatCanVideoCallBinding((ConstraintLayout) rootView, tvClose, tvSubmit,
                tvTitle, vClose
         );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
