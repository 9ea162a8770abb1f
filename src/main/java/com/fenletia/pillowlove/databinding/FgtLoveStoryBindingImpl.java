/*
 * Builds FgtLoveStoryBinding for a fgt_love_story tree. mapBindings fills fourteen slots (the root
 * plus thirteen ids), and the private constructor passes them straight to the base fields. Because
 * the root itself is the clRoot field, the constructor clears the tag through clRoot, and no
 * separate root reference is kept. Rebinding only toggles the dirty flag.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtLoveStoryBindingImpl extends FgtLoveStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table starting at 1; for example, tv_jump is 1 and cl_pb is 13. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_jump, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_des_small, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.roll, 5);
        sViewsWithIds.put(R.id.iv_tip, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.ll_duration, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.v_action, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.iv_check, 12);
        sViewsWithIds.put(R.id.cl_pb, 13);
    }

    public FgtLoveStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen table entries; views not found leave null slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FgtLoveStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13, the included progress bar, is wrapped with LayoutProgressBarBinding.bind when
        // present, else null. clRoot takes slot 0, the root. The rest follow the table, so iv
        // reads 4 and ivCheck reads 12.
        super(bindingComponent, root, 0
            , (bindings[13] != null) ? com.fenletia.pillowlove.databinding.LayoutProgressBarBinding.bind((View) bindings[13]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenletia.pillowlove.view.ThreeLineRollTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.fenletia.pillowlove.view.AudioRecordActionView) bindings[10]
            );
        // clRoot is the root here, so its tag is cleared directly before setRootTag stores this
        // binding.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that hasPendingBindings and
                // executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending; this holds from construction until executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no variables; the value is discarded and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flag, since nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
