/*
 * Fills the FgtPairDataBinding fields from an inflated view tree and runs the rebind cycle for a
 * layout with no variables or expressions. The public constructor has mapBindings walk the tree
 * once into a 17-slot array, using the static id table. The private constructor then casts each
 * slot into the matching superclass argument. mDirtyFlags is the only mutable state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtPairDataBindingImpl extends FgtPairDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is kept for the root, which mapBindings finds by its
        // layout tag. A repeated id would overwrite the earlier entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_left, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.cl_audio, 4);
        sViewsWithIds.put(R.id.iv_audio_action, 5);
        sViewsWithIds.put(R.id.audio_seek, 6);
        sViewsWithIds.put(R.id.rv_friend_impression, 7);
        sViewsWithIds.put(R.id.iv_make_friend_label, 8);
        sViewsWithIds.put(R.id.tv_make_friend, 9);
        sViewsWithIds.put(R.id.iv_not_like, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.v_guide_mask, 12);
        sViewsWithIds.put(R.id.iv_mask_swipe, 13);
        sViewsWithIds.put(R.id.tv_mask_swipe, 14);
        sViewsWithIds.put(R.id.iv_mask_click, 15);
        sViewsWithIds.put(R.id.tv_mask_click, 16);
    }

    public FgtPairDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots means the 16 ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FgtPairDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned; for example, audioSeek takes bindings[6]
        // because R.id.audio_seek maps to 6. Passing 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.fenletia.pillowlove.view.WSeekBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Clears the root's tag, which marked it as this layout's root while mapping.
        this.clRoot.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It leaves the flags at
        // 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or the last invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The arguments are ignored, nothing is stored, and the result is true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply, so a rebind only clears the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
