/*
 * Binds a ConstraintLayout root, exposed through both getRoot and clRoot, with a background
 * ImageView and three TextViews. bind casts the root first, then resolves iv_bg, tv_des,
 * tv_des_bottom and tv_upgrade in that order. inflate only creates the tree and optionally
 * attaches it before calling bind. An instance is built only when all four lookups succeed;
 * otherwise bind throws naming the first absent ID.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

/**
 * A view binding class for the layout file layout_home_no_pair_can_upgrade_vip.xml.
 */
public final class LayoutHomeNoPairCanUpgradeVipBinding  implements ViewBinding  {
          private final ConstraintLayout rootView;

    /**
     * Same reference as rootView, because bind takes it from the root cast and not from an ID
     * lookup.
     */
    public final ConstraintLayout clRoot;

    public final ImageView ivBg;

    public final TextView tvDes;

    public final TextView tvDesBottom;

    public final TextView tvUpgrade;

    private LayoutHomeNoPairCanUpgradeVipBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            ImageView ivBg, TextView tvDes, TextView tvDesBottom, TextView tvUpgrade) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBg = ivBg;
        this.tvDes = tvDes;
        this.tvDesBottom = tvDesBottom;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment.
     */
    public static LayoutHomeNoPairCanUpgradeVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHomeNoPairCanUpgradeVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_home_no_pair_can_upgrade_vip, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutHomeNoPairCanUpgradeVipBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs first, so a non-ConstraintLayout root throws ClassCastException before
            // any ID is checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id =  R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id =  R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // tv_des_bottom is looked up only after tv_des succeeds, so if both are absent only
            // tv_des is reported.
            id =  R.id.tv_des_bottom;
            TextView tvDesBottom = rootView.findViewById(id);
            if (tvDesBottom == null) {
                break missingId;
            }

            id =  R.id.tv_upgrade;
            TextView tvUpgrade = rootView.findViewById(id);
            if (tvUpgrade == null) {
                break missingId;
            }

            return new LayoutHomeNoPairCanUpgradeVipBinding((ConstraintLayout) rootView, clRoot, ivBg,
                tvDes, tvDesBottom, tvUpgrade
         );
        }
        // The resource name puts a readable ID in the exception message instead of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
