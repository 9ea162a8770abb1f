/*
 * Concrete binding for fgt_setting. The constructor maps the inflated tree into 11 slots, wraps
 * slot 1 as the toolbar binding, clears the root's tag and registers itself on the root. The
 * layout has no binding expressions, so executeBindings only clears the dirty flag. invalidateAll
 * and hasPendingBindings still track that flag under this object's monitor.
 */
package com.fenletia.pillowlove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtSettingBindingImpl extends FgtSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view has an id entry, slots 1 to 10; only the root at slot 0 is matched
        // without one.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.label_account, 2);
        sViewsWithIds.put(R.id.label_push, 3);
        sViewsWithIds.put(R.id.label_feedback, 4);
        sViewsWithIds.put(R.id.label_blacklist, 5);
        sViewsWithIds.put(R.id.label_privacy_policy, 6);
        sViewsWithIds.put(R.id.label_user_agreement, 7);
        sViewsWithIds.put(R.id.label_cache, 8);
        sViewsWithIds.put(R.id.tv_logout, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FgtSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FgtSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenletia.pillowlove.view.ListLabel) bindings[2]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[5]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[8]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[4]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[6]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[3]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[7]
            , bindings[1] != null ? CommonToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were matched by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass even though nothing is bound; the pass simply resets mDirtyFlags.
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
        // No variables exist in this layout, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (0 was passed to super), so nothing ever reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to apply; clearing the flag makes hasPendingBindings return false after
        // the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set from construction until the first executeBindings; the constructor body narrows
     * it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
