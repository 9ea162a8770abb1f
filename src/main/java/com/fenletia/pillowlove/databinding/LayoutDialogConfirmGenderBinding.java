/*
 * Wraps a ConstraintLayout root and its three TextViews so callers reach them as fields instead of
 * repeated lookups. Both inflate overloads end in bind, which finds each view by ID and passes the
 * views to the private constructor. getRoot returns the same view that bind received.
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
 * A view binding class for the layout file layout_dialog_confirm_gender.xml.
 */
public final class LayoutDialogConfirmGenderBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    public final TextView tv;

    public final TextView tvReset;

    public final TextView tvSubmit;

    private LayoutDialogConfirmGenderBinding(ConstraintLayout rootView, TextView tv,
            TextView tvReset, TextView tvSubmit) {
        this.rootView = rootView;
        this.tv = tv;
        this.tvReset = tvReset;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogConfirmGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only to take its layout params, then adds the view itself when
     * attachToParent is true, so parent must be non-null in that case.
     */
    public static LayoutDialogConfirmGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_dialog_confirm_gender, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutDialogConfirmGenderBinding bind(View rootView) {
        int id;
        // Views are checked in field order. A null result breaks out with id still holding that
        // view's ID, so only the first absent view is named.
        missingId: {
            id =  R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id =  R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id =  R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new LayoutDialogConfirmGenderBinding((ConstraintLayout) rootView, tv, tvReset, tvSubmit
         );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
