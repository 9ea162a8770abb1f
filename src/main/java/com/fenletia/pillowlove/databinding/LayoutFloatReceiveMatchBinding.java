/*
 * Binds six child views of a ConstraintLayout root: one ImageView, four TextViews and a plain
 * View. inflate creates the tree from layout_float_receive_match and defers to bind, which looks
 * up iv, tv_close, tv_time, tv_title, tv_view and v_close in that order. A successful bind yields
 * an instance whose fields all reference views inside rootView. Any absent ID throws before an
 * instance exists, so a partly filled binding is never returned.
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
 * A view binding class for the layout file layout_float_receive_match.xml.
 */
public final class LayoutFloatReceiveMatchBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    public final ImageView iv;

    public final TextView tvClose;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final TextView tvView;

    /**
     * Declared as View, so no widget type is enforced on v_close.
     */
    public final View vClose;

    private LayoutFloatReceiveMatchBinding(ConstraintLayout rootView, ImageView iv,
            TextView tvClose, TextView tvTime, TextView tvTitle, TextView tvView, View vClose) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvClose = tvClose;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvView = tvView;
        this.vClose = vClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutFloatReceiveMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the view is added as parent's last child, so parent must then be
     * non-null.
     */
    public static LayoutFloatReceiveMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_float_receive_match, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutFloatReceiveMatchBinding bind(View rootView) {
        int id;
        // The labeled block exits normally only through the return. Every break falls through to
        // the throw with id set to the lookup that failed; for example, if tv_time is absent,
        // tv_title and later IDs are never searched.
        missingId: {
            id =  R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id =  R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id =  R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id =  R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id =  R.id.tv_view;
            TextView tvView = rootView.findViewById(id);
            if (tvView == null) {
                break missingId;
            }

            id =  R.id.v_close;
            View vClose = rootView.findViewById(id);
            if (vClose == null) {
                break missingId;
            }

            return new LayoutFloatReceiveMatchBinding((ConstraintLayout) rootView, iv, tvClose,
                tvTime, tvTitle, tvView, vClose
         );
        }
        // getResourceName converts the int ID to a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
