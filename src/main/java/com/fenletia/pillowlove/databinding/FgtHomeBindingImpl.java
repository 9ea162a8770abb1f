/*
 * Supplies the concrete binding for fgt_home: it maps each view id to a slot, walks the inflated
 * tree once to fill an array of 42 slots, and passes the views to the parent constructor by
 * position. The layout has no variables or observable fields, so the rebind cycle only tracks one
 * dirty bit. When that bit is set, executeBindings clears it and runs the bindings of any of the
 * four view stubs that have been inflated. The dirty flag is read and written only while holding
 * this object's monitor.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public class FgtHomeBindingImpl extends FgtHomeBinding {

    /**
     * No include table is needed: the included toolbar is found by its id like any other view and
     * is then bound through CommonToolbarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot in the bindings array; slot 0 is kept for the root.
        // For example R.id.cl_base_info maps to 22, so bindings[22] becomes the clBaseInfo
        // argument. Each slot number must match the index the constructor reads, or a view is cast
        // to the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_rank, 2);
        sViewsWithIds.put(R.id.iv_rank, 3);
        sViewsWithIds.put(R.id.tv_rank, 4);
        sViewsWithIds.put(R.id.fl_card, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.iv_header, 7);
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.tv_nick, 9);
        sViewsWithIds.put(R.id.iv_vip, 10);
        sViewsWithIds.put(R.id.iv_real, 11);
        sViewsWithIds.put(R.id.tv_age_des, 12);
        sViewsWithIds.put(R.id.tv_base_des, 13);
        sViewsWithIds.put(R.id.ll_audio, 14);
        sViewsWithIds.put(R.id.iv_audio, 15);
        sViewsWithIds.put(R.id.tv_audio_duration, 16);
        sViewsWithIds.put(R.id.iv_gift_top, 17);
        sViewsWithIds.put(R.id.cl_meet_friend, 18);
        sViewsWithIds.put(R.id.iv_mee_friend, 19);
        sViewsWithIds.put(R.id.tv_meet_friend, 20);
        sViewsWithIds.put(R.id.tv_meet_friend_content, 21);
        sViewsWithIds.put(R.id.cl_base_info, 22);
        sViewsWithIds.put(R.id.iv_base_info, 23);
        sViewsWithIds.put(R.id.tv_base_info, 24);
        sViewsWithIds.put(R.id.tv_base_info_content, 25);
        sViewsWithIds.put(R.id.ll_photo, 26);
        sViewsWithIds.put(R.id.cl_friend_review, 27);
        sViewsWithIds.put(R.id.iv_friend_review, 28);
        sViewsWithIds.put(R.id.tv_friend_review, 29);
        sViewsWithIds.put(R.id.line_friend_impression, 30);
        sViewsWithIds.put(R.id.iv_gift_bottom, 31);
        sViewsWithIds.put(R.id.iv_not_like, 32);
        sViewsWithIds.put(R.id.iv_like, 33);
        sViewsWithIds.put(R.id.tv_report, 34);
        sViewsWithIds.put(R.id.scrollBar, 35);
        sViewsWithIds.put(R.id.left_pair, 36);
        sViewsWithIds.put(R.id.cl_no_header, 37);
        sViewsWithIds.put(R.id.cl_home_no_pair_can_upgrade_vip, 38);
        sViewsWithIds.put(R.id.cl_home_no_left_pair, 39);
        sViewsWithIds.put(R.id.cl_home_no_more_card, 40);
        sViewsWithIds.put(R.id.fl_loading, 41);
    }
    /**
     * The root ConstraintLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: slot 0 for the root plus the 41 mapped ids numbered 1 to 41. It
        // must stay greater than the highest slot used, or mapBindings would write past the end of
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FgtHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then one array element per parent parameter in the parent's
        // order; ViewStub slots are wrapped in new ViewStubProxy objects.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[39])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[40])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[38])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[37])
            , (com.fenletia.pillowlove.view.RoundClipFrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.fenletia.pillowlove.view.LeftPairShowView) bindings[36]
            , (com.fenletia.pillowlove.view.FlowViewGroup) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fenletia.pillowlove.view.ScrollBar) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (bindings[1] != null) ? com.fenletia.pillowlove.databinding.CommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            );
        // Lets each stub proxy know its parent binding, so that when a stub inflates, the binding
        // created for its contents is tied to this one.
        this.clHomeNoLeftPair.setContainingBinding(this);
        this.clHomeNoMoreCard.setContainingBinding(this);
        this.clHomeNoPairCanUpgradeVip.setContainingBinding(this);
        this.clNoHeader.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by layout inflation; setRootTag then records this
        // binding on the root view, so a later lookup of the binding for that view finds this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pending pass runs
        // executeBindings for any stubs that are already inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables to track separately; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a binding pass rather than running executeBindings on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flag, not the bindings of inflated stubs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before child bindings run, so an invalidateAll that happens
            // while they execute sets it again and is not wiped out afterwards.
            mDirtyFlags = 0;
        }
        // Only the view stubs that have already been inflated have a binding to execute
        if (clHomeNoLeftPair.getBinding() != null) {
            executeBindingsOn(clHomeNoLeftPair.getBinding());
        }
        if (clHomeNoMoreCard.getBinding() != null) {
            executeBindingsOn(clHomeNoMoreCard.getBinding());
        }
        if (clHomeNoPairCanUpgradeVip.getBinding() != null) {
            executeBindingsOn(clHomeNoPairCanUpgradeVip.getBinding());
        }
        if (clNoHeader.getBinding() != null) {
            executeBindingsOn(clNoHeader.getBinding());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
