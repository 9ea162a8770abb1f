// Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup.impl): a PopupWindow list dropped down from a view; a tap reports the entry and closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds a vertical list of text rows inside a focusable PopupWindow that drops down from atView;
 * a row gets the icon of its index only when iconIds has one, and a tap dismisses the window, then
 * reports that row's index and text.
 */
public class AttachListPopupView {
    private final View atView;
    private final PopupWindow window;

    public AttachListPopupView(Context context, View atView, String[] data, int[] iconIds, OnSelectListener listener) {
        this.atView = atView;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(px(context, 8));
        list.setBackground(background);
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setElevation(px(context, 4));
        for (int i = 0; i < data.length; i++) {
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinWidth(px(context, 120));
            item.setPadding(px(context, 16), px(context, 12), px(context, 16), px(context, 12));
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(px(context, 8));
            }
            int position = i;
            String text = data[i];
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) listener.onSelect(position, text);
            });
            list.addView(item);
        }
    }

    public AttachListPopupView show() {
        window.showAsDropDown(atView, 0, 0, Gravity.END);
        return this;
    }

    private static int px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
