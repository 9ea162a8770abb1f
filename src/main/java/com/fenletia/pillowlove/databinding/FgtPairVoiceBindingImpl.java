/*
 * Fills FgtPairVoiceBinding from an inflated view tree and runs the rebind cycle for a layout with
 * no variables or expressions. The public constructor has mapBindings walk the tree once into an
 * 18-slot array from the static id table. The private constructor then casts every slot into the
 * matching superclass argument and keeps the root ConstraintLayout in mboundView0. mDirtyFlags is
 * the only mutable state: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reports it, all under the instance lock.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtPairVoiceBindingImpl extends FgtPairVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots begin at 1 because slot 0 is kept for the root, found by its layout tag. A
        // repeated id would overwrite the earlier entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.three_line_roll, 3);
        sViewsWithIds.put(R.id.cl_wait, 4);
        sViewsWithIds.put(R.id.iv_wait_status, 5);
        sViewsWithIds.put(R.id.tv_wait_status, 6);
        sViewsWithIds.put(R.id.iv_wait_status_failed, 7);
        sViewsWithIds.put(R.id.tv_wait_status_failed, 8);
        sViewsWithIds.put(R.id.tv_wait_rematch, 9);
        sViewsWithIds.put(R.id.tv_wait_contact, 10);
        sViewsWithIds.put(R.id.tv_wait_fee, 11);
        sViewsWithIds.put(R.id.cl_call, 12);
        sViewsWithIds.put(R.id.tv_audio_time, 13);
        sViewsWithIds.put(R.id.ll_into_video, 14);
        sViewsWithIds.put(R.id.iv_audio_gift, 15);
        sViewsWithIds.put(R.id.iv_audio_speak, 16);
        sViewsWithIds.put(R.id.iv_audio_close, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtPairVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots means seventeen ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FgtPairVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot from the table, not its own position. For example, clCall
        // takes bindings[12] and ivAudioClose takes bindings[17], because cl_call maps to 12 and
        // iv_audio_close to 17. Passing 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fenletia.pillowlove.view.ThreeLineRollTextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The root has no public field, so it is taken from slot 0 and held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified this view as the layout root during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs after the field initializer set all flags to one. It leaves them at 1 and schedules
        // the first rebind.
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
        // The lock pairs with the writers, so a flag set on another thread is seen here.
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
