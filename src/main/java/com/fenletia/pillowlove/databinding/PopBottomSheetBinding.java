/*
 * Declares the data-binding type for pop_bottom_sheet, exposing its RecyclerView rvPop and
 * TextView tvPopCancel. Every inflate and bind overload funnels into ViewDataBinding with the
 * pop_bottom_sheet layout id and a binding component. When no component is given,
 * DataBindingUtil's default component is used. The object returned is built by that machinery, and
 * PopBottomSheetBindingImpl is the concrete subclass shown.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;

public abstract class PopBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPop;

    @NonNull
    public final TextView tvPopCancel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields to track, and
     * PopBottomSheetBindingImpl passes 0.
     */
    protected PopBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvPop, TextView tvPopCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPop = rvPop;
        this.tvPopCancel = tvPopCancel;
    }

    @NonNull
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates pop_bottom_sheet under root and returns its binding, adding the
        // view to root only when attachToRoot is true.
        return ViewDataBinding.<PopBottomSheetBinding>inflateInternal(inflater, R.layout.pop_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the root's layout params come from no
        // container.
        return ViewDataBinding.<PopBottomSheetBinding>inflateInternal(inflater, R.layout.pop_bottom_sheet, null, false, component);
    }

    public static PopBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id. The cast relies on that
        // call returning a PopBottomSheetBinding for pop_bottom_sheet.
        return (PopBottomSheetBinding)bind(component, view, R.layout.pop_bottom_sheet);
    }
}
