/*
 * Fills FgtPairOtherLikeYouTooBinding from an inflated view tree for a layout with no variables.
 * The public constructor has mapBindings fill a 12-slot array from the id table. The private
 * constructor casts the slots into the superclass fields and keeps the root ConstraintLayout in
 * mboundView0. The dirty-flag methods share mDirtyFlags under the instance lock: invalidateAll
 * sets it to 1, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtPairOtherLikeYouTooBindingImpl extends FgtPairOtherLikeYouTooBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers begin at 1; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.v_bg2, 2);
        sViewsWithIds.put(R.id.v_bg1, 3);
        sViewsWithIds.put(R.id.v_man, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.v_bg4, 6);
        sViewsWithIds.put(R.id.v_bg3, 7);
        sViewsWithIds.put(R.id.v_woman, 8);
        sViewsWithIds.put(R.id.iv_header_woman, 9);
        sViewsWithIds.put(R.id.et_msg, 10);
        sViewsWithIds.put(R.id.tv_send_msg, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtPairOtherLikeYouTooBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means the eleven ids in the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FgtPairOtherLikeYouTooBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot assigned by the table, not the field's own position. For
        // example, vBg1 reads bindings[3] and vBg2 reads bindings[2], because v_bg1 maps to 3 and
        // v_bg2 maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // The root has no public field and is held privately, taken from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that identified this view as the layout root during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
        // The field initializer has already set all flags; this leaves them at 1 and schedules the
        // first rebind.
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
     * Reads under the same lock as the writers, so a flag set on another thread is seen here.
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
     * Ignores both arguments and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, false tells the base class nothing needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply, so a rebind just clears the flags.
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
