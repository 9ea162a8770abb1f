/*
 * Concrete binding for fgt_register_fee. The constructor walks the inflated tree once through
 * mapBindings, places each view in a numbered slot and passes the slots to the parent constructor,
 * then schedules a first binding pass. The only expression it applies is a paint flag on
 * tvOldPrice. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them reads or writes it only while holding this object's monitor.
 */
package com.fenletia.pillowlove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.utils.BindingAdapter;

public class FgtRegisterFeeBindingImpl extends FgtRegisterFeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view id to slot index in the bindings array. Slot 0 (the root) and slot 1
        // (tvOldPrice) have no entry here, so mapBindings matches them another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_user_list, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.tv_woman_number, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.tv_join_man_number, 7);
        sViewsWithIds.put(R.id.tv_rmb_label, 8);
        sViewsWithIds.put(R.id.tv_now_price, 9);
        sViewsWithIds.put(R.id.tv_limit, 10);
        sViewsWithIds.put(R.id.tv_pay, 11);
        sViewsWithIds.put(R.id.tv_view_vip_privilege, 12);
        sViewsWithIds.put(R.id.tv_help, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FgtRegisterFeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indexes 0 through 14. It must stay above the largest index put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FgtRegisterFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching the empty switch in onFieldChange. Each cast reads the slot
        // number recorded for that view; for example, iv_bg was put at 6, so bindings[6] becomes
        // ivBg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the tags on the root and tvOldPrice are cleared, which leaves View
        // tags free for other code.
        this.rootLayout.setTag(null);
        this.tvOldPrice.setTag(null);
        // Registers this binding on root, so a later bind on the same view finds this instance.
        setRootTag(root);
        // Raises the single dirty bit so the first rebind applies the strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. There is only one bit, so a full invalidation is just
                // that bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now;
        // executePendingBindings applies it at once.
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
        // The layout declares no variables, so nothing is stored and every id is reported as set.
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
        // The flags are copied and cleared under the lock, and the view is then updated outside
        // it. An invalidateAll that arrives during the update sets a fresh bit and causes another
        // pass, so the request is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // 16 is the strike-through paint flag
                BindingAdapter.setTextFlag(this.tvOldPrice, 16);
        }
    }
    /**
     * Starts with all bits set. This initializer runs after super(...) returns and before the
     * constructor body, whose invalidateAll narrows the value to 0x1, so it stays non-zero until
     * the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
