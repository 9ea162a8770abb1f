/*
 * Binds the item_me_coin_detail layout, a ConstraintLayout root with an ImageView and three
 * TextViews. inflate produces the tree and passes it to bind. bind treats the root itself as clBg,
 * then finds the four children by id and fails with the name of the first one that is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemMeCoinDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root, not by looking it up.
     */
    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    private ItemMeCoinDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBg, @NonNull ImageView ivCoin, @NonNull TextView tvCoin,
            @NonNull TextView tvNick, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.ivCoin = ivCoin;
        this.tvCoin = tvCoin;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root that bind casts; parent is used for layout params,
        // and a true attachToParent requires it to be non-null.
        View root = inflater.inflate(R.layout.item_me_coin_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeCoinDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root's own id is never checked; a root that is not a ConstraintLayout fails here
            // with ClassCastException. id is still unassigned, but every break below happens after
            // an assignment.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            // Lookups go iv_coin, tv_coin, tv_nick, tv_time. If tv_nick is absent, for example, id
            // is R.id.tv_nick when the block is left, and tv_time is never searched.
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

            id = R.id.tv_nick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Casting the same root again cannot fail once the cast to clBg has succeeded.
            return new ItemMeCoinDetailBinding((ConstraintLayout) rootView, clBg, ivCoin, tvCoin,
                    tvNick, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
