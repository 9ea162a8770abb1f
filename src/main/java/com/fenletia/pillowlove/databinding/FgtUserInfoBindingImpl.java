/*
 * Concrete binding for fgt_user_info. It maps each view id to a slot index, collects the matching
 * views in one pass over the hierarchy, and hands them to the FgtUserInfoBinding constructor in a
 * fixed order. setVariable, onFieldChange and executeBindings update no views. The only mutable
 * state is mDirtyFlags, which marks a pending rebind and is read and written under
 * synchronized(this). Construction ends with invalidateAll, which sets the flag and requests a
 * rebind; executeBindings then clears it, after which hasPendingBindings returns false.
 */
package com.fenletia.pillowlove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenletia.pillowlove.R;

public class FgtUserInfoBindingImpl extends FgtUserInfoBinding  {

    /**
     * Null because nothing here describes included layouts, so mapBindings reserves no include
     * slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array. Indices run from 1 to 45, and
     * index 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and only read afterwards, so every instance shares the
        // same table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_nick, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.iv_real, 6);
        sViewsWithIds.put(R.id.tv_age_des, 7);
        sViewsWithIds.put(R.id.tv_base_des, 8);
        sViewsWithIds.put(R.id.ll_audio, 9);
        sViewsWithIds.put(R.id.iv_audio, 10);
        sViewsWithIds.put(R.id.tv_audio_duration, 11);
        sViewsWithIds.put(R.id.iv_gift_top, 12);
        sViewsWithIds.put(R.id.iv_chat, 13);
        sViewsWithIds.put(R.id.cl_meet_friend, 14);
        sViewsWithIds.put(R.id.iv_mee_friend, 15);
        sViewsWithIds.put(R.id.tv_meet_friend, 16);
        sViewsWithIds.put(R.id.tv_meet_friend_content, 17);
        sViewsWithIds.put(R.id.cl_base_info, 18);
        sViewsWithIds.put(R.id.iv_base_info, 19);
        sViewsWithIds.put(R.id.tv_base_info, 20);
        sViewsWithIds.put(R.id.tv_base_info_content, 21);
        sViewsWithIds.put(R.id.cl_friend_review, 22);
        sViewsWithIds.put(R.id.iv_friend_review, 23);
        sViewsWithIds.put(R.id.tv_friend_review, 24);
        sViewsWithIds.put(R.id.line_friend_impression, 25);
        sViewsWithIds.put(R.id.cl_album, 26);
        sViewsWithIds.put(R.id.v_album, 27);
        sViewsWithIds.put(R.id.iv_album, 28);
        sViewsWithIds.put(R.id.tv_album, 29);
        sViewsWithIds.put(R.id.iv_album_enter, 30);
        sViewsWithIds.put(R.id.rv_album, 31);
        sViewsWithIds.put(R.id.cl_gift, 32);
        sViewsWithIds.put(R.id.v_gift, 33);
        sViewsWithIds.put(R.id.iv_gift, 34);
        sViewsWithIds.put(R.id.tv_gift, 35);
        sViewsWithIds.put(R.id.iv_gift_enter, 36);
        sViewsWithIds.put(R.id.rv_gift, 37);
        sViewsWithIds.put(R.id.cl_friend, 38);
        sViewsWithIds.put(R.id.v_friend, 39);
        sViewsWithIds.put(R.id.iv_friend, 40);
        sViewsWithIds.put(R.id.tv_friend, 41);
        sViewsWithIds.put(R.id.iv_friend_enter, 42);
        sViewsWithIds.put(R.id.rv_friend, 43);
        sViewsWithIds.put(R.id.iv_return, 44);
        sViewsWithIds.put(R.id.iv_more, 45);
    }
    /**
     * Root ConstraintLayout held at slot 0. It has no public field, and callers reach it through
     * getRoot().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's hierarchy and stores each view whose id is in sViewsWithIds at
     * its mapped index. The size of 46 must exceed the largest index, 45, which is why it is 45
     * ids plus the root slot.
     */
    public FgtUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its parameter declares. For example, bindings[26], mapped from
     * R.id.cl_album, becomes clAlbum, the first view argument. A slot paired with the wrong
     * position throws ClassCastException if the types differ, or silently misassigns the view if
     * they match. The 0 tells the base class that no observable fields are tracked.
     */
    private FgtUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[5]
            , (com.fenletia.pillowlove.view.FlowViewGroup) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[33]
            );
        // Slot 0 holds the root, which mapBindings always fills regardless of the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, so view code never sees the value mapBindings read
        // during the hierarchy walk.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit, the only flag this
                // binding uses. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling the rebind never holds the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, which is from construction or invalidateAll until
            // executeBindings runs.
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
        // No local fields are observed, because the count passed to super is 0. This hook
        // therefore never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being half-applied. Nothing else happens here, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
