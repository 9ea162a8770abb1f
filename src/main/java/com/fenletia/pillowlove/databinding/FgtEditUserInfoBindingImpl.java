/*
 * Fills FgtEditUserInfoBinding from a view tree built from fgt_edit_user_info. The static table
 * gives eleven ids slots 1 to 11, and mapBindings returns a 12-slot array with the root in slot 0.
 * The private constructor casts ten slots to ListLabel, wraps the toolbar slot in
 * CommonToolbarBinding and passes them in field order, then registers the binding on the root and
 * marks it dirty. With no variables, the dirty flag is the only state that changes afterwards.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtEditUserInfoBindingImpl extends FgtEditUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are set here. Slot 0 is the root, so the ids run from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.label_nick, 2);
        sViewsWithIds.put(R.id.label_birth, 3);
        sViewsWithIds.put(R.id.label_city, 4);
        sViewsWithIds.put(R.id.label_occ, 5);
        sViewsWithIds.put(R.id.label_height, 6);
        sViewsWithIds.put(R.id.label_shape, 7);
        sViewsWithIds.put(R.id.label_income, 8);
        sViewsWithIds.put(R.id.label_mar, 9);
        sViewsWithIds.put(R.id.label_friend, 10);
        sViewsWithIds.put(R.id.label_love, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FgtEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical field order, not slot order. labelBirth is first and
        // reads slot 3, because R.id.label_birth maps to 3, while labelNick is eighth and reads
        // slot 2. If this table changes, these indexes must change with it. The toolbar in slot 1
        // is wrapped by CommonToolbarBinding.bind; an empty slot gives null.
        super(bindingComponent, root, 0
            , (com.fenletia.pillowlove.view.ListLabel) bindings[3]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[4]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[10]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[6]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[8]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[11]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[9]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[2]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[5]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[7]
            , (bindings[1] != null) ? com.fenletia.pillowlove.databinding.CommonToolbarBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The value is discarded and true is returned for any id, since this class keeps no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 local fields, so no observed change ever arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on an expression, so clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
