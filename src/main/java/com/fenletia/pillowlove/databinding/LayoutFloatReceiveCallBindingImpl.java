/*
 * Concrete binding for the receive-call layout. It collects ID-bearing views into a six-slot
 * array, hands them to the parent constructor, and tracks rebind state in a single dirty-flag
 * field. The layout declares no variables, so executeBindings only clears the flags and
 * setVariable stores nothing.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class LayoutFloatReceiveCallBindingImpl extends LayoutFloatReceiveCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills, leaving slot 0 for
        // the root. For example, R.id.iv_accept_call goes to slot 5, which the constructor passes
        // on as ivAcceptCall.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.iv_header,2);
        sViewsWithIds.put(R.id.tv,3);
        sViewsWithIds.put(R.id.iv_end_call,4);
        sViewsWithIds.put(R.id.iv_accept_call,5);
    }

    /**
     * Starts at -1 so that every bit is set until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public LayoutFloatReceiveCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutFloatReceiveCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );

        // Clears the root's tag that was used during mapping; setRootTag then records this binding
        // on the root view.
        flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passes a localFieldCount of 0.
        // Every change therefore returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
