/*
 * Concrete binding for the fgt_me layout. It maps the layout's view ids to numbered slots, lets
 * the runtime walk the view tree to fill a 38-entry array, and hands each entry, cast to its view
 * type, to the FgtMeBinding constructor. There are no variables or observed fields, so the binding
 * cycle tracks a single dirty bit: the constructor calls invalidateAll, which sets the bit and
 * requests a rebind, and executeBindings clears it without touching any view. invalidateAll,
 * hasPendingBindings and executeBindings read or write mDirtyFlags under the instance lock.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtMeBindingImpl extends FgtMeBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root
        // view, which is why numbering starts at 1. For example, R.id.tv_coin maps to 5, so
        // bindings[5] is cast to TextView and becomes tvCoin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_coin, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
        sViewsWithIds.put(R.id.tv_coin, 5);
        sViewsWithIds.put(R.id.ll_coin_give, 6);
        sViewsWithIds.put(R.id.iv_coin_give, 7);
        sViewsWithIds.put(R.id.tv_coin_give, 8);
        sViewsWithIds.put(R.id.iv_gift, 9);
        sViewsWithIds.put(R.id.iv_friend, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.iv_view, 12);
        sViewsWithIds.put(R.id.iv_header, 13);
        sViewsWithIds.put(R.id.iv_header_not_pass, 14);
        sViewsWithIds.put(R.id.tv_header_under_review, 15);
        sViewsWithIds.put(R.id.fl_header_review_failed, 16);
        sViewsWithIds.put(R.id.iv_gender, 17);
        sViewsWithIds.put(R.id.tv_nick, 18);
        sViewsWithIds.put(R.id.iv_auth, 19);
        sViewsWithIds.put(R.id.iv_vip, 20);
        sViewsWithIds.put(R.id.iv_diamond, 21);
        sViewsWithIds.put(R.id.fl_audio, 22);
        sViewsWithIds.put(R.id.iv_audio_action, 23);
        sViewsWithIds.put(R.id.tv_record, 24);
        sViewsWithIds.put(R.id.iv_audio_wave, 25);
        sViewsWithIds.put(R.id.tv_audio_duration, 26);
        sViewsWithIds.put(R.id.iv_vip_upgrade, 27);
        sViewsWithIds.put(R.id.v_album, 28);
        sViewsWithIds.put(R.id.iv_album_label, 29);
        sViewsWithIds.put(R.id.iv_album_enter, 30);
        sViewsWithIds.put(R.id.rv_album, 31);
        sViewsWithIds.put(R.id.v_edit_info, 32);
        sViewsWithIds.put(R.id.iv_edit_info_label, 33);
        sViewsWithIds.put(R.id.v_auth, 34);
        sViewsWithIds.put(R.id.iv_auth_label, 35);
        sViewsWithIds.put(R.id.v_setting, 36);
        sViewsWithIds.put(R.id.iv_setting_label, 37);
    }

    /**
     * The array size 38 is one more than the highest slot, 37, in sViewsWithIds; a slot whose view
     * is not found stays null.
     */
    public FgtMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout for that slot, or construction fails with
     * ClassCastException. Slot 0 is the root and becomes srl. The local field count is 0 because
     * nothing is observed.
     */
    private FgtMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            );
        // Clears the tag the root carried for view mapping, then setRootTag stores this binding on
        // the root so DataBindingUtil.getBinding can find it from the view.
        this.srl.setTag(null);
        setRootTag(root);
        // Comes last, so the binding is marked dirty and a rebind is requested only after every
        // field and tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flags; there are no
     * child bindings to consult.
     */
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
     * Nothing is stored; the id and value are ignored, and true is returned for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty bits; there are no binding expressions, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but this initializer runs right after the super constructor
     * returns, and invalidateAll in the constructor body then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
