/*
 * Binds the item_me_coin layout, a FrameLayout root whose children include a LinearLayout, an
 * ImageView, three TextViews and a plain View. Each inflate variant builds the tree and calls
 * bind. bind searches for the six children by id in their declared order and throws with the name
 * of the first one it cannot find. Here clBg is a child located by id, distinct from the root.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemMeCoinBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id among the root's descendants, so it is a separate view from rootView.
     */
    @NonNull
    public final LinearLayout clBg;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinGive;

    @NonNull
    public final TextView tvMoney;

    /**
     * Declared as a plain View, so callers get only View methods on it; bind accepts whatever view
     * carries this id.
     */
    @NonNull
    public final View vCheck;

    private ItemMeCoinBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clBg,
            @NonNull ImageView ivCoin, @NonNull TextView tvCoin, @NonNull TextView tvCoinGive,
            @NonNull TextView tvMoney, @NonNull View vCheck) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.ivCoin = ivCoin;
        this.tvCoin = tvCoin;
        this.tvCoinGive = tvCoinGive;
        this.tvMoney = tvMoney;
        this.vCheck = vCheck;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as this layout's root for bind's cast; the parent only
        // contributes layout params and must exist when attachToParent is true.
        View root = inflater.inflate(R.layout.item_me_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeCoinBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup. For example, if only v_check is missing, the first
        // five lookups succeed, the block is left with id set to R.id.v_check, and the exception
        // names that resource.
        missingId: {
            id = R.id.cl_bg;
            LinearLayout clBg = rootView.findViewById(id);
            if (clBg == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView ivCoin = rootView.findViewById(id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_give;
            TextView tvCoinGive = rootView.findViewById(id);
            if (tvCoinGive == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.v_check;
            View vCheck = rootView.findViewById(id);
            if (vCheck == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, even when all six
            // children were found.
            return new ItemMeCoinBinding((FrameLayout) rootView, clBg, ivCoin, tvCoin, tvCoinGive,
                    tvMoney, vCheck);
        }
        // Reached only through a break, so id is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
