/*
 * Concrete binding for fgt_report. The constructor maps the inflated tree into 12 slots and wraps
 * the two include slots in their own bindings. It clears tags on the three views it matched
 * without ids, registers itself on the root and schedules a first pass. Each pass gives etContent
 * a rounded background colored from a resource, and a single dirty bit guarded by this object's
 * monitor controls when that happens.
 */
package com.fenletia.pillowlove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.utils.BindingAdapter;

public class FgtReportBindingImpl extends FgtReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for views found by id. Slots 0 to 2 (the FrameLayout root, the LinearLayout
        // and etContent) have no entry, so mapBindings matches them another way. Slots 3 and 4
        // hold the roots of the included layouts.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cl_pb, 4);
        sViewsWithIds.put(R.id.tv_type_label, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_label, 7);
        sViewsWithIds.put(R.id.multi_iv, 8);
        sViewsWithIds.put(R.id.tv_service, 9);
        sViewsWithIds.put(R.id.iv_copy, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FgtReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indexes 0 through 11. This count must stay above the largest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FgtReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[4] != null ? LayoutProgressBarBinding.bind((View) bindings[4]) : null
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (io.custom.multiImageLibrary.UploadMultiImageView) bindings[8]
            , bindings[3] != null ? CommonToolbarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears tags on the views matched without ids, so their tags are free after mapping.
        this.etContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept only so its tag can be cleared; no expression targets it.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind draws the background on etContent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one bit in use, setting 0x1 marks everything dirty.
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
        // No variables are declared; every id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, then update the view outside it, so an invalidation
        // that arrives during the update triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The color is looked up through etContent, so it follows that view's resources.
                // The nulls are cast to Integer to match the boxed parameter types of
                // BindingAdapter.setRoundBg.
                BindingAdapter.setRoundBg(this.etContent, 10, getColorFromResource(this.etContent, R.color.cf5f5f5), (java.lang.Integer) null, (java.lang.Integer) null);
        }
    }
    /**
     * Starts with all bits set; the constructor body then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
