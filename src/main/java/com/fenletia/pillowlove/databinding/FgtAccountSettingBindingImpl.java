/*
 * Concrete binding for fgt_account_setting. The public constructor collects the layout's views
 * into an array indexed by slot, hands them to the parent constructor and tags the root so the
 * binding can be found from it. The layout declares no variables and no observed fields. The
 * dirty-flag methods therefore only record whether a rebind was requested, and executeBindings has
 * nothing to apply beyond clearing that flag.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtAccountSettingBindingImpl extends FgtAccountSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.label_phone, 2);
        sViewsWithIds.put(R.id.label_cancelled, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public FgtAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the array length: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FgtAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenletia.pillowlove.view.ListLabel) bindings[3]
            , (com.fenletia.pillowlove.view.ListLabel) bindings[2]
            , (bindings[1] != null) ? com.fenletia.pillowlove.databinding.CommonToolbarBinding.bind((View) bindings[1]) : null
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root once mapping has used it.
        this.clRoot.setTag(null);
        // Stores this binding on the root view so later bind calls on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked.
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
        // Accepts every id and stores nothing, since the layout has no variables.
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
