/*
 * Concrete binding for fgt_me_visitor. Four view ids are mapped to slots 1 to 4, and the runtime
 * fills a five-entry array with the root ConstraintLayout in slot 0. The constructor casts each
 * entry for the FgtMeVisitorBinding constructor. With no variables or observed fields, the rebind
 * cycle only sets and clears one dirty bit under the instance lock.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtMeVisitorBindingImpl extends FgtMeVisitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; for example, R.id.rv maps to 3, and bindings[3]
        // becomes rv.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv_upgrade, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtMeVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slot 0 for the root plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FgtMeVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root of the included toolbar layout and is wrapped with
        // CommonToolbarBinding.bind; if that view was not found, null is passed instead.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , bindings[1] != null ? CommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately rather than exposed as a field; its mapping tag is cleared,
        // and then this binding is stored on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and requests a rebind once everything is assigned.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for any variable id.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty bits; no view depends on binding expressions.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 1 by invalidateAll in the constructor, which runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
