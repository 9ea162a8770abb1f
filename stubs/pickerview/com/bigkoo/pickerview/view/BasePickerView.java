// Stand-in for PickerView's BasePickerView (com.bigkoo.pickerview.view): a full-window dialog with a title bar (cancel, title, confirm) over a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout dialogContainerLayout;
    protected final LinearLayout wheels;
    protected final TextView submitView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });

        dialogContainerLayout = new LinearLayout(context);
        dialogContainerLayout.setOrientation(LinearLayout.VERTICAL);
        dialogContainerLayout.setClickable(true);
        dialogContainerLayout.setBackgroundColor(Color.WHITE);
        root.addView(dialogContainerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancelView = button(options.textContentCancel, options.textColorCancel);
        cancelView.setOnClickListener(v -> dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(options.textContentTitle);
        titleView.setTextColor(options.textColorTitle);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        submitView = button(options.textContentConfirm, options.textColorConfirm);
        submitView.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        titleBar.addView(cancelView);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submitView);
        dialogContainerLayout.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, px(44)));

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        dialogContainerLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheels = new LinearLayout(context);
        wheels.setBackgroundColor(options.bgColorWheel);
        dialogContainerLayout.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Unlike PickerView, which shows a Dialog only in dialog mode and otherwise attaches its
        // view to the activity's decor view with slide animations, this stub always builds a
        // Dialog; isDialog only moves the container from the bottom to the center.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Reports the chosen values to the select listener; [v] is the confirm button. */
    protected abstract void onSubmit(View v);

    /** The container of the title bar and the wheels; its layout params are a FrameLayout's. */
    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** A wheel added to the row, its values typed by scrolling only. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Below API 29 NumberPicker has no setTextColor or setTextSize, so this stub drops
        // textColorCenter and textSizeContent there, whereas PickerView's own wheels apply them on
        // every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(px(16), 0, px(16), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private int px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
