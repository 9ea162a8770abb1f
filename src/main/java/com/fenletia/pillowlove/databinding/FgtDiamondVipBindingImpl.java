/*
 * Concrete binding for fgt_diamond_vip that finds the layout's views once through mapBindings and
 * hands them to the base class. It has no variables or observed fields, so its bind cycle only
 * clears the dirty flag. The constructor calls invalidateAll, which sets bit 1 and requests a
 * rebind. executeBindings then resets the flags to 0, after which hasPendingBindings reports false
 * until the next invalidateAll.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;

public class FgtDiamondVipBindingImpl extends FgtDiamondVipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot of each view with an id in the 14-slot bindings array; slot 0 is the root, found by its
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at the start, so hasPendingBindings is true until the first bind.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_pb, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.tv_des_small, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
        sViewsWithIds.put(R.id.iv_des, 7);
        sViewsWithIds.put(R.id.tv_nick, 8);
        sViewsWithIds.put(R.id.tv_vip_des, 9);
        sViewsWithIds.put(R.id.rv_vip_type, 10);
        sViewsWithIds.put(R.id.iv_center, 11);
        sViewsWithIds.put(R.id.rv_func, 12);
        sViewsWithIds.put(R.id.tv_upgrade, 13);
    }

    public FgtDiamondVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus the thirteen ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FgtDiamondVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are included layouts, wrapped in their own bindings or null when missing,
        // and no observable fields are tracked.
        super(bindingComponent, root, 0, bindings[2] != null ? LayoutProgressBarBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[3], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[6], (RecyclerView) bindings[12], (RecyclerView) bindings[10], bindings[1] != null ? CommonToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[9]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootView = constraintLayout;
        // Clears the root's binding tag once it has been found.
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
        // Returns true for any variable id and stores nothing, since this binding has no variable
        // field.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views, so clearing the flag is what ends the pending
            // state.
            this.mDirtyFlags = 0;
        }
    }
}
