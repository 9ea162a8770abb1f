/*
 * Binds the item_load_more layout, a FrameLayout root holding a ProgressBar and a TextView.
 * inflate produces the tree and passes it to bind, which finds pb and then tv by id before it
 * builds the binding. All three references stay fixed for the binding's lifetime.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TextView tv;

    private ItemLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pb,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.pb = pb;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes LayoutInflater return this layout's root for bind, while parent still
        // provides its layout params. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        // pb is looked up before tv, so if both are missing the message names pb. The id variable
        // always holds the id of the lookup that just ran, which lets the code after the block
        // name the missing view.
        missingId: {
            id = R.id.pb;
            ProgressBar pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new ItemLoadMoreBinding((FrameLayout) rootView, pb, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
