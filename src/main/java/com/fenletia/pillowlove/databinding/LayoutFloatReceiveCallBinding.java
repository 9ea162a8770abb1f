/*
 * Declares the typed fields for a data-binding layout whose outer FrameLayout holds a
 * ConstraintLayout, three ImageViews and a TextView. Every static factory leads into
 * ViewDataBinding, which inflates or binds layout_float_receive_call and returns the concrete
 * binding the data binding library maps to that layout; that result is cast to this type. The
 * deprecated overloads take an explicit component, and the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

/**
 * A data binding class for the layout file layout_float_receive_call.xml.
 */
public abstract class LayoutFloatReceiveCallBinding  extends ViewDataBinding     {

    public final ConstraintLayout clRoot;

    public final FrameLayout flRoot;

    public final ImageView ivAcceptCall;

    public final ImageView ivEndCall;

    public final ImageView ivHeader;

    public final TextView tv;

    /**
     * The fields are final and set only here, so a subclass must supply every view when it calls
     * this constructor. localFieldCount is the number of observable slots that ViewDataBinding
     * tracks.
     */
    protected LayoutFloatReceiveCallBinding(Object component, View root, int localFieldCount,
            ConstraintLayout clRoot, FrameLayout flRoot, ImageView ivAcceptCall, ImageView ivEndCall,
            ImageView ivHeader, TextView tv) {
        super(component, root,localFieldCount);
        this.clRoot = clRoot;
        this.flRoot = flRoot;
        this.ivAcceptCall = ivAcceptCall;
        this.ivEndCall = ivEndCall;
        this.ivHeader = ivHeader;
        this.tv = tv;
    }

    public static LayoutFloatReceiveCallBinding inflate(LayoutInflater inflater,ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFloatReceiveCallBinding inflate(LayoutInflater inflater,ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal attaches the new tree to root only when attachToRoot is true.
        return (LayoutFloatReceiveCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_float_receive_call, root, attachToRoot, component);
    }

    public static LayoutFloatReceiveCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFloatReceiveCallBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutFloatReceiveCallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_float_receive_call, null, false, component);
    }

    public static LayoutFloatReceiveCallBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFloatReceiveCallBinding bind(View root, Object component) {
        // Binds a view tree that is already inflated instead of inflating one. root is expected to
        // be the top view of layout_float_receive_call.
        return (LayoutFloatReceiveCallBinding) bind(component, root, R.layout.layout_float_receive_call);
    }

}
