/*
 * Binds the complete-info form layout to a RegisterViewModel. The view model's job text, random
 * nickname and birth LiveData fill the nickname field and the birthday and job labels, and taps on
 * those labels and on the random icon call back into the view model. Setting the view model, or a
 * change in any observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The bits are 1 for job text, 2 for nickname, 4 for birth, 8 for the view model and
 * 16 for a full refresh.
 */
package com.fenletia.pillowlove.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.generated.callback.OnClickListener;
import com.fenletia.pillowlove.ui.register.vm.RegisterViewModel;

public class FgtCompleteInfoBindingImpl extends FgtCompleteInfoBinding implements OnClickListener.Listener {

    /**
     * No included layouts go through this table; the toolbar and progress bar are wrapped
     * separately in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to their slot in the bindings array, because
     * slots 0 to 4 are taken by the tagged views that have expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listener objects are created on the first rebind that has a view model, then reused
     * and pointed at the current view model on each later rebind.
     */
    private OnClickListenerImpl1 mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener;
    private OnClickListenerImpl mRegisterViewModelSelectJobAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1;
    /**
     * Forwards taps on the random icon to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Click target for the job label, which passes the tapped view to selectJob on the view model
     * that setValue last stored.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.selectJob(view);
        }

        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * with no target.
         */
        public OnClickListenerImpl setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but it forwards to selectBirthday.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegisterViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.selectBirthday(view);
        }

        public OnClickListenerImpl1 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    static {
        sIncludes = null;
        // These slot numbers must match the indices the private constructor reads from the
        // bindings array, so change both together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cl_pb, 6);
        sViewsWithIds.put(R.id.iv_header, 7);
        sViewsWithIds.put(R.id.tv_nick_label, 8);
        sViewsWithIds.put(R.id.tv_birthday_label, 9);
        sViewsWithIds.put(R.id.tv_job_label, 10);
        sViewsWithIds.put(R.id.glBegin, 11);
        sViewsWithIds.put(R.id.glEnd, 12);
        sViewsWithIds.put(R.id.tv_next, 13);
    }

    public FgtCompleteInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 to 4 for the tagged views and 5 to 13 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FgtCompleteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 hold included layouts, so each is wrapped in its own binding, or passed as
        // null when the view is absent. The 3 is the count of observed LiveData fields, ids 0 to
        // 2.
        super(bindingComponent, root, 3, bindings[6] != null ? LayoutProgressBarBinding.bind((View) bindings[6]) : null, (ConstraintLayout) bindings[0], (EditText) bindings[1], (Guideline) bindings[11], (Guideline) bindings[12], (ImageView) bindings[7], (ImageView) bindings[2], bindings[5] != null ? CommonToolbarBinding.bind((View) bindings[5]) : null, (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[8]);
        // Clears the binding tags on the five bound views once mapBindings has located them.
        this.clRoot.setTag(null);
        this.etNick.setTag(null);
        this.ivRandom.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvJob.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        // Forces the first full bind, which is also what wires the random icon listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone gives a full refresh because every mask tested in executeBindings
            // includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the register view model, is accepted; any other id returns false.
        if (2 != variableId) {
            return false;
        }
        setRegisterViewModel((RegisterViewModel) variable);
        return true;
    }

    @Override
    public void setRegisterViewModel(RegisterViewModel RegisterViewModel) {
        // The field is written before the lock, and bit 8 then makes every view-model-dependent
        // block in executeBindings run again.
        this.mRegisterViewModel = RegisterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for job text, 1 for
        // nickname and 2 for birth.
        switch (localFieldId) {
            case 0:
                return onChangeRegisterViewModelJobText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeRegisterViewModelRandomNickname((MutableLiveData) object, fieldId);
            case 2:
                return onChangeRegisterViewModelBirth((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRegisterViewModelJobText(MutableLiveData<String> registerViewModelJobText, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, marks the job bit; other ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRegisterViewModelRandomNickname(MutableLiveData<String> registerViewModelRandomNickname, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeRegisterViewModelBirth(MutableLiveData<String> registerViewModelBirth, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Per-label flags for non-empty text and the colours chosen from them.
        int tvBirthdayValueInt0 = 0;
        int tvJobValueInt0 = 0;
        int tvBirthdayValueLengthInt0 = 0;
        int tvJobValueLengthInt0 = 0;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterViewModel registerViewModel = this.mRegisterViewModel;
        MutableLiveData<String> jobText = null;
        MutableLiveData<String> randomNickname = null;
        MutableLiveData<String> birthday = null;
        String birth = null;
        String jobTextGetValue = null;
        String randomNicknameGetValue = null;
        OnClickListenerImpl registerViewModelSelectJobAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 registerViewModelSelectBirthdayAndroidViewViewOnClickListener = null;
        // 31 is every input bit, and with none set all reads below are skipped, leaving the locals
        // null or zero.
        if ((31 & dirtyFlags) != 0) {
            // 25 is full refresh, view model or job text. Re-registering on a view model change
            // moves the observer to the new LiveData, or drops it when the view model is null.
            if ((25 & dirtyFlags) != 0) {
                if (registerViewModel != null) {
                    jobText = registerViewModel.getJobText();
                }
                updateLiveDataRegistration(0, jobText);
                jobTextGetValue = jobText != null ? jobText.getValue() : null;
                // 1 when the job text has at least one character; null and empty both count as
                // empty.
                tvJobValueLengthInt0 = (jobTextGetValue != null ? jobTextGetValue.length() : 0) > 0 ? 1 : 0;
                if ((25 & dirtyFlags) != 0) {
                    if (tvJobValueLengthInt0 != 0) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 2048;
                    }
                }
                // Example: job text "Teacher" has length 7, giving 1, so the label shows that text
                // in cwhite. Null or "" gives 0, a placeholder and tab_normal.
                tvJobValueInt0 = tvJobValueLengthInt0 != 0 ? getColorFromResource(this.tvJob, R.color.cwhite) : getColorFromResource(this.tvJob, R.color.tab_normal);
            }
            // Listeners depend only on the view model (mask 24). With a null view model both stay
            // null, so the labels' listeners are cleared further down.
            if ((24 & dirtyFlags) != 0 && registerViewModel != null) {
                OnClickListenerImpl selectJobListener = this.mRegisterViewModelSelectJobAndroidViewViewOnClickListener;
                if (selectJobListener == null) {
                    selectJobListener = new OnClickListenerImpl();
                    this.mRegisterViewModelSelectJobAndroidViewViewOnClickListener = selectJobListener;
                }
                registerViewModelSelectJobAndroidViewViewOnClickListener = selectJobListener.setValue(registerViewModel);
                OnClickListenerImpl1 selectBirthdayListener = this.mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener;
                if (selectBirthdayListener == null) {
                    selectBirthdayListener = new OnClickListenerImpl1();
                    this.mRegisterViewModelSelectBirthdayAndroidViewViewOnClickListener = selectBirthdayListener;
                }
                registerViewModelSelectBirthdayAndroidViewViewOnClickListener = selectBirthdayListener.setValue(registerViewModel);
            }
            // 26 covers nickname changes along with view model and full refresh.
            if ((26 & dirtyFlags) != 0) {
                if (registerViewModel != null) {
                    randomNickname = registerViewModel.getRandomNickname();
                }
                updateLiveDataRegistration(1, randomNickname);
                if (randomNickname != null) {
                    randomNicknameGetValue = randomNickname.getValue();
                }
            }
            // 28 covers birth, with the same empty-text rule and colours as the job label.
            if ((28 & dirtyFlags) != 0) {
                if (registerViewModel != null) {
                    birthday = registerViewModel.getBirth();
                }
                updateLiveDataRegistration(2, birthday);
                if (birthday != null) {
                    birth = birthday.getValue();
                }
                if ((birth != null ? birth.length() : 0) > 0) {
                    tvBirthdayValueLengthInt0 = 1;
                }
                if ((28 & dirtyFlags) != 0) {
                    if (tvBirthdayValueLengthInt0 != 0) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 512;
                    }
                }
                tvBirthdayValueInt0 = tvBirthdayValueLengthInt0 != 0 ? getColorFromResource(this.tvBirthday, R.color.cwhite) : getColorFromResource(this.tvBirthday, R.color.tab_normal);
            }
        }
        // Text is chosen only when its bit is set: a non-empty value is shown as is, otherwise a
        // fixed placeholder string.
        String tvBirthdayValueQingXuanZe = (28 & dirtyFlags) != 0 ? tvBirthdayValueLengthInt0 != 0 ? birth : "\u8bf7\u9009\u62e9" : null;
        String tvJobValueQingXuanZe = (25 & dirtyFlags) != 0 ? tvJobValueLengthInt0 != 0 ? jobTextGetValue : "\u8bf7\u9009\u62e9" : null;
        if ((26 & dirtyFlags) != 0) {
            // Writes the nickname into the edit field whenever bit 2, 8 or 16 is set.
            TextViewBindingAdapter.setText(this.etNick, randomNicknameGetValue);
        }
        if ((16 & dirtyFlags) != 0) {
            // The random icon's listener never changes, so it is set only on a full refresh.
            this.ivRandom.setOnClickListener(this.mCallback1);
        }
        if ((24 & dirtyFlags) != 0) {
            this.tvBirthday.setOnClickListener(registerViewModelSelectBirthdayAndroidViewViewOnClickListener);
            this.tvJob.setOnClickListener(registerViewModelSelectJobAndroidViewViewOnClickListener);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBirthday, tvBirthdayValueQingXuanZe);
            this.tvBirthday.setTextColor(tvBirthdayValueInt0);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvJob, tvJobValueQingXuanZe);
            this.tvJob.setTextColor(tvJobValueInt0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RegisterViewModel registerViewModel = this.mRegisterViewModel;
        if (registerViewModel != null) {
            registerViewModel.randomNickname();
        }
    }
}
