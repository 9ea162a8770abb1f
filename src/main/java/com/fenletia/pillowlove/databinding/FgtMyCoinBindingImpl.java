/*
 * Concrete binding for fgt_my_coin. Five view ids map to slots 1 to 5, and the runtime fills a
 * six-entry array with the root ConstraintLayout in slot 0. The constructor casts each entry and
 * passes it to FgtMyCoinBinding. There are no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit under the instance
 * lock.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtMyCoinBindingImpl extends FgtMyCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; R.id.tv_coin maps to 3, so bindings[3] becomes
        // tvCoin as a TextView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_coin, 2);
        sViewsWithIds.put(R.id.tv_coin, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtMyCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one for the root plus one for each of the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FgtMyCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The toolbar is bound
        // from slot 1 only if that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , bindings[1] != null ? CommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept privately; its mapping tag is cleared before this binding is stored on
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind request sees every field assigned.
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
     * Returns true for any variable id and stores nothing.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 1 in the constructor, because this initializer runs before invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
