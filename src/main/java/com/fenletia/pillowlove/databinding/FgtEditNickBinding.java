/*
 * Typed view holder for the fgt_edit_nick layout: an edit field, an included toolbar binding and a
 * description text, each set once by the constructor. The static inflate and bind overloads create
 * it from the layout id, using DataBindingUtil's default component unless one is passed to the
 * deprecated forms.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.R;

public abstract class FgtEditNickBinding extends ViewDataBinding {
    public final EditText et;
    /**
     * Binding of an included toolbar layout, not a plain view.
     */
    public final CommonToolbarBinding toolbar;
    public final TextView tvDes;

    protected FgtEditNickBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et, CommonToolbarBinding toolbar, TextView tvDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.toolbar = toolbar;
        this.tvDes = tvDes;
    }

    public static FgtEditNickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgtEditNickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FgtEditNickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fgt_edit_nick, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, then casts to this type.
     */
    public static FgtEditNickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgtEditNickBinding inflate(LayoutInflater inflater, Object component) {
        return (FgtEditNickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fgt_edit_nick, null, false, component);
    }

    /**
     * Wraps a view already inflated from fgt_edit_nick.
     */
    public static FgtEditNickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgtEditNickBinding bind(View view, Object component) {
        return (FgtEditNickBinding) bind(component, view, R.layout.fgt_edit_nick);
    }
}
