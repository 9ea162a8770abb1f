/*
 * Supplies the concrete binding for fgt_home_match. It numbers 13 view ids into slots 1 to 13 and
 * fills a 14-slot array in one pass over the tree. It then casts each slot into the parent
 * constructor's position, binding the two included layouts through their own bind methods. The
 * layout has no variables, observable fields or view stubs, so a binding pass only clears the
 * dirty flag.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtHomeMatchBindingImpl extends FgtHomeMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot that the constructor reads back; for example R.id.age_seek maps to
        // 6, and bindings[6] is cast to RangeSeekBar and becomes ageSeek. Slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_pb, 2);
        sViewsWithIds.put(R.id.tv_location_label, 3);
        sViewsWithIds.put(R.id.tv_location_content, 4);
        sViewsWithIds.put(R.id.tv_age_label, 5);
        sViewsWithIds.put(R.id.age_seek, 6);
        sViewsWithIds.put(R.id.tv_date_label, 7);
        sViewsWithIds.put(R.id.tv_date_no_limit, 8);
        sViewsWithIds.put(R.id.tv_date_chat, 9);
        sViewsWithIds.put(R.id.tv_date_date, 10);
        sViewsWithIds.put(R.id.tv_date_marry, 11);
        sViewsWithIds.put(R.id.fl_catch_location, 12);
        sViewsWithIds.put(R.id.fl_catch_date, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtHomeMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots is the root at 0 plus ids 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FgtHomeMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the roots of included layouts, so they are bound through
        // CommonToolbarBinding and LayoutProgressBarBinding when present and passed as null
        // otherwise.
        super(bindingComponent, root, 0
            , (com.fenletia.pillowlove.view.RangeSeekBar) bindings[6]
            , (bindings[2] != null) ? com.fenletia.pillowlove.databinding.LayoutProgressBarBinding.bind((android.view.View) bindings[2]) : null
            , (com.fenletia.pillowlove.view.CatchClickFragmentLayout) bindings[13]
            , (com.fenletia.pillowlove.view.CatchClickFragmentLayout) bindings[12]
            , (bindings[1] != null) ? com.fenletia.pillowlove.databinding.CommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root; setRootTag then records this binding on the root
        // view so lookups by view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first binding pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; every id reports true and nothing is kept.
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
            // There is nothing to apply and no stubs to forward to, so a pass only resets the
            // flag, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
