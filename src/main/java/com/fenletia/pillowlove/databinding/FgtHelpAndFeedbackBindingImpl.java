/*
 * Builds the concrete fgt_help_and_feedback binding. The constructor maps the view tree into nine
 * slots, passes the views to the base class in field-name order, and registers this binding on the
 * root. Two dirty bits share mDirtyFlags. invalidateAll sets bit 0x2 and setIsPayProblem sets bit
 * 0x1. Both schedule a rebind, and executeBindings clears every bit at once, all under this
 * object's lock. setVariable routes the isPayProblem id to the typed setter and refuses all other
 * ids.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;
import solbevel.solution.BR;

/**
 * The layout binds no expression to isPayProblem, so setting it only marks the binding dirty.
 */
public class FgtHelpAndFeedbackBindingImpl extends FgtHelpAndFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the toolbar first and the progress bar last. Slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.multi_iv, 3);
        sViewsWithIds.put(R.id.et_contact, 4);
        sViewsWithIds.put(R.id.tv_service, 5);
        sViewsWithIds.put(R.id.iv_copy, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
        sViewsWithIds.put(R.id.pb, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FgtHelpAndFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FgtHelpAndFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (io.custom.multiImageLibrary.UploadMultiImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (bindings[1] != null) ? com.fenletia.pillowlove.databinding.CommonToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. The whole
                // value is still non-zero, so a rebind stays pending.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the isPayProblem id is accepted. A non-Boolean value for it fails at the cast with
        // ClassCastException, and any other id returns false.
        if (BR.isPayProblem == variableId) {
            setIsPayProblem((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPayProblem(@Nullable java.lang.Boolean IsPayProblem) {
        // Stores the value before flagging and notifying, so observers that call getIsPayProblem
        // see the new value.
        this.mIsPayProblem = IsPayProblem;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers get the callback right away, while the rebind itself runs later.
        notifyPropertyChanged(BR.isPayProblem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so both bits are reset together and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPayProblem
        flag 1 (0x2L): null
    flag mapping end*/
}
