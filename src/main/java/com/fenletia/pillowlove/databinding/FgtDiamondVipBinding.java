/*
 * Declares the typed view holder for the fgt_diamond_vip layout, plus the static inflate and bind
 * entry points that create it. Each public field is one view from that layout, assigned once by
 * the constructor that the generated subclass calls with the views it located. Overloads without a
 * component argument pass DataBindingUtil's default component. The deprecated ones accept any
 * component object and go through ViewDataBinding with the layout id, casting the result to this
 * type.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletia.pillowlove.R;

public abstract class FgtDiamondVipBinding extends ViewDataBinding {
    /**
     * clPb and toolbar hold bindings of included layouts, not plain views.
     */
    public final LayoutProgressBarBinding clPb;
    public final ConstraintLayout clTop;
    public final ImageView ivCenter;
    public final ImageView ivDes;
    public final ImageView ivHeader;
    public final RecyclerView rvFunc;
    public final RecyclerView rvVipType;
    public final CommonToolbarBinding toolbar;
    public final TextView tvDes;
    public final TextView tvDesSmall;
    public final TextView tvNick;
    public final TextView tvUpgrade;
    public final TextView tvVipDes;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FgtDiamondVipBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutProgressBarBinding clPb, ConstraintLayout clTop, ImageView ivCenter, ImageView ivDes, ImageView ivHeader, RecyclerView rvFunc, RecyclerView rvVipType, CommonToolbarBinding toolbar, TextView tvDes, TextView tvDesSmall, TextView tvNick, TextView tvUpgrade, TextView tvVipDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPb = clPb;
        this.clTop = clTop;
        this.ivCenter = ivCenter;
        this.ivDes = ivDes;
        this.ivHeader = ivHeader;
        this.rvFunc = rvFunc;
        this.rvVipType = rvVipType;
        this.toolbar = toolbar;
        this.tvDes = tvDes;
        this.tvDesSmall = tvDesSmall;
        this.tvNick = tvNick;
        this.tvUpgrade = tvUpgrade;
        this.tvVipDes = tvVipDes;
    }

    public static FgtDiamondVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgtDiamondVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FgtDiamondVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fgt_diamond_vip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * container.
     */
    public static FgtDiamondVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgtDiamondVipBinding inflate(LayoutInflater inflater, Object component) {
        return (FgtDiamondVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fgt_diamond_vip, null, false, component);
    }

    /**
     * Binds a view already inflated from fgt_diamond_vip instead of inflating a new one.
     */
    public static FgtDiamondVipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgtDiamondVipBinding bind(View view, Object component) {
        return (FgtDiamondVipBinding) bind(component, view, R.layout.fgt_diamond_vip);
    }
}
