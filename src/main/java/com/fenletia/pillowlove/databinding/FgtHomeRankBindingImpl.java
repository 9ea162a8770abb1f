/*
 * Builds the FgtHomeRankBinding for an fgt_home_rank view tree. A single mapBindings pass collects
 * the root and twelve id-tagged views into an array, and the private constructor hands each slot
 * to the matching base field. executeBindings writes nothing to the views, so the dirty flag only
 * records whether a rebind is pending. invalidateAll sets the flag and schedules requestRebind,
 * and executeBindings clears it.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtHomeRankBindingImpl extends FgtHomeRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_first_header2, 2);
        sViewsWithIds.put(R.id.iv_first_header, 3);
        sViewsWithIds.put(R.id.iv_first_header3, 4);
        sViewsWithIds.put(R.id.tv_people1, 5);
        sViewsWithIds.put(R.id.tv_people2, 6);
        sViewsWithIds.put(R.id.tv_people3, 7);
        sViewsWithIds.put(R.id.tv_num1, 8);
        sViewsWithIds.put(R.id.tv_num2, 9);
        sViewsWithIds.put(R.id.tv_num3, 10);
        sViewsWithIds.put(R.id.srl, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtHomeRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids listed above. mapBindings walks root once and fills
        // each slot it finds; a view that is absent leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FgtHomeRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by field order. R.id.iv_first_header is stored at 3, so
        // ivFirstHeader takes bindings[3] while ivFirstHeader2 takes bindings[2]. The toolbar slot
        // is wrapped with CommonToolbarBinding.bind when that view was found; otherwise null is
        // passed. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (bindings[1] != null) ? com.fenletia.pillowlove.databinding.CommonToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root in slot 0 is not one of the base fields, so it is kept separately here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag puts this binding on the root, so the binding
        // can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call overwrites
        // it with 1. hasPendingBindings then reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bindings for a later frame rather than executing
        // them on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as invalidateAll and executeBindings do, so a reset made on one thread is
        // seen by a check on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled. Nothing is stored, and true is returned for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. After this, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
