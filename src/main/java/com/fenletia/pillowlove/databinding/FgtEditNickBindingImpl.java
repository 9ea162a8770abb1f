/*
 * Concrete binding for fgt_edit_nick that locates the edit field, toolbar and description once and
 * passes them to the base class. It has no variables or observed fields, so invalidateAll only
 * marks one pending bit and executeBindings only clears it.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtEditNickBindingImpl extends FgtEditNickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 of the four-slot bindings array; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll and the first bind.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
    }

    public FgtEditNickBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FgtEditNickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar, wrapped in its own binding or null when absent; slot
        // 2 is the edit field and slot 3 the description.
        super(bindingComponent, root, 0, (EditText) bindings[2], bindings[1] != null ? CommonToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootView = constraintLayout;
        // Clears the root's binding tag once found.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, after which hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }
}
