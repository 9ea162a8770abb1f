/*
 * Fills FgtPairVideoBinding from an inflated view tree for a layout with no variables or
 * expressions. mapBindings walks the tree once into an 8-slot array using the id table. The
 * private constructor casts each slot into the superclass fields and keeps the root
 * ConstraintLayout in mboundView0. The dirty-flag methods share mDirtyFlags under the instance
 * lock, so invalidateAll, hasPendingBindings and executeBindings see one consistent value.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtPairVideoBindingImpl extends FgtPairVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, which mapBindings finds by its layout tag, so ids start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_remote, 1);
        sViewsWithIds.put(R.id.fl_local, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_video_time, 4);
        sViewsWithIds.put(R.id.iv_video_gift, 5);
        sViewsWithIds.put(R.id.iv_video_speak, 6);
        sViewsWithIds.put(R.id.iv_video_close, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtPairVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots means the seven ids in the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FgtPairVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: flLocal takes bindings[2] and flRemote takes bindings[1],
        // because fl_local maps to 2 and fl_remote maps to 1. Passing 0 local fields means nothing
        // is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no public field; it comes from slot 0 and is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that marked this view as the layout root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a rebind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
