// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): builds popups attached to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the popup drops down from. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** A list of [data], each with the icon of the same index when [iconIds] has one. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(context, atView, data, iconIds, listener);
        }
    }
}
