/*
 * Builds the app's pop-ups: styled wheel pickers for options and dates from the pickerview
 * library, and several Dialog variants. Most Dialog builders go through the private createDialog
 * helper, which sets the layout, a full-width transparent window, gravity, a close button and
 * click handlers by view id. Each public builder then looks up views in that layout by id and
 * fills in text, colors and extra listeners; a listener set later on the same view replaces the
 * one createDialog installed. The builders return the dialog or picker unshown, so callers must
 * call show(); showCoinDlg is the only one that shows its own dialog, through AnyLayer.
 */
package com.fenletia.pillowlove.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.databinding.ItemPopBottomSheetBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.AnyLayer
import solbevel.solution.dsl.drawable.ShapeBuilder
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaItem
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear
import java.util.Calendar

object PopUtil {
    /**
     * Builds a wheel picker with one to three linked levels; leave options2Items and options3Items
     * null for fewer wheels. The returned picker is not shown yet.
     */
    fun <T> createOptionsPicker(
        context: Context, title: String,
        listener: OnOptionsSelectListener, options1Items: List<T>,
        options2Items: List<List<T>>? = null, options3Items: List<List<List<T>>>? = null,
        default1: Int? = null, default2: Int? = null, default3: Int? = null,
        cancelText: String = "取消", submitText: String = "确定", outSideCancelable: Boolean = true
    ): OptionsPickerView<T> {
        // Transparent title and body backgrounds let the rounded container drawable applied below
        // show through; center text and both buttons use the primary color.
        val picker = OptionsPickerBuilder(context, listener)
            .setCancelText(cancelText)
            .setCancelColor(context.resources.getColor(R.color.colorPrimary))
            .setTitleText(title)
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitText(submitText)
            .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
            .setDividerColor(Color.parseColor("#E6E6E6"))
            .isDialog(false)
            .isCenterLabel(false)
            .setTitleBgColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .setItemVisibleCount(7)
            .setContentTextSize(18)
            .setOutSideCancelable(outSideCancelable)
            .setTextColorCenter(context.resources.getColor(R.color.colorPrimary))
            .build<T>()
        picker.setPicker(options1Items, options2Items, options3Items)

        // Defaults are applied only as a leading run. For example, default1=2, default2=null,
        // default3=5 calls setSelectOptions(2), and the 5 is ignored. Nothing is preselected
        // unless default1 is set.
        if (default1 != null) {
            default2?.let { two ->
                default3?.let { three ->
                    picker.setSelectOptions(default1, two, three)
                } ?: picker.setSelectOptions(default1, two)
            } ?: picker.setSelectOptions(default1)
        }

        val dialog = picker.dialogContainerLayout
        // The cast requires the container's parent to be a FrameLayout; other layout params would
        // throw ClassCastException.
        val params = dialog.layoutParams as FrameLayout.LayoutParams
        params.run {
            leftMargin = context.dip(15)
            rightMargin = context.dip(15)
            bottomMargin = context.dip(15)
        }
        // The 15dp side and bottom margins plus this background make the sheet float clear of the
        // screen edges.
        picker.dialogContainerLayout.setBackgroundResource(R.drawable.bg_white_dialog)

        return picker
    }

    /**
     * Builds a date picker styled like createOptionsPicker. By default the range runs from now
     * until ten years from now, so earlier dates cannot be chosen unless start is moved back.
     */
    fun createTimerPicker(
        context: Context, listener: OnTimeSelectListener,
        title: String,
        start: Calendar = Calendar.getInstance(),
        default: Calendar = Calendar.getInstance(),
        end: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, 10) },
        onTimeSelectChangeListener: OnTimeSelectChangeListener? = null
    ): TimePickerView {
        // A null change listener is passed on as is, and selection changes are then not reported.
        val picker = TimePickerBuilder(context, listener)
            .setTimeSelectChangeListener(onTimeSelectChangeListener)
            .setCancelText("取消")
            .setCancelColor(context.resources.getColor(R.color.colorPrimary))
            .setTitleText(title)
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitText("确定")
            .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
            .setDividerColor(Color.parseColor("#E6E6E6"))
            .setDate(default)
            .isDialog(false)
            .isCenterLabel(false)
            .setTitleBgColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .setItemVisibleCount(7)
            .setContentTextSize(18)
            .setRangDate(start, end)
            .setOutSideCancelable(true)
            .setTextColorCenter(context.resources.getColor(R.color.colorPrimary))
            .build()

        val dialog = picker.dialogContainerLayout
        val params = dialog.layoutParams as FrameLayout.LayoutParams
        params.run {
            leftMargin = context.dip(15)
            rightMargin = context.dip(15)
            bottomMargin = context.dip(15)
        }
        picker.dialogContainerLayout.setBackgroundResource(R.drawable.bg_white_dialog)

        return picker
    }

    /**
     * Builds a payment dialog with Alipay preselected and calls buyListener(true) for Alipay or
     * buyListener(false) for WeChat when the buy button is tapped. The dialog is returned unshown.
     */
    fun showPayDialog(
        context: Context,
        money: String,
        tvMoneyColor: Int? = null,
        buyListener: (isAli: Boolean) -> Unit
    ): Dialog {
        // Shared state between the click lambda and the buy step; it always matches the last row
        // the user picked.
        var isAlipay = true
        // These views are captured by the lambda but assigned only after createDialog returns.
        // This works because the lambda runs only on a click, which comes after the assignments.
        var aliSelect: ImageView? = null
        var wxSelect: ImageView? = null
        var llWechat: LinearLayout? = null
        var llMoreType: LinearLayout? = null
        // autoDismissByClick is false so that tapping a payment row only moves the checkmark; only
        // the buy button and the close icon end the dialog.
        val list = createDialog(context, R.layout.pop_pay,
            closeId = R.id.iv_pop_close,
            ids = listOf(R.id.ll_alipay, R.id.ll_wechat, R.id.ll_more_type, R.id.btn_pop_buy),
            autoDismissByClick = false
        ) { id, dialog ->
            when (id) {
                R.id.ll_alipay -> {
                    aliSelect?.setImageResource(R.drawable.icon_select)
                    wxSelect?.setImageResource(R.drawable.icon_select_normal)
                    isAlipay = true
                }
                R.id.ll_wechat -> {
                    wxSelect?.setImageResource(R.drawable.icon_select)
                    aliSelect?.setImageResource(R.drawable.icon_select_normal)
                    isAlipay = false
                }
                // Reveals the WeChat row and hides the "more" row, so the WeChat option stays
                // hidden until the user asks for it.
                R.id.ll_more_type -> {
                    llWechat?.visibility = View.VISIBLE
                    llMoreType?.visibility = View.GONE
                }
                R.id.btn_pop_buy -> {
                    buyListener(isAlipay)
                    dialog.dismiss()
                }
            }
        }
        // These lookups require pop_pay to contain every one of these ids; a missing id would fail
        // on use.
        aliSelect = list.findViewById(R.id.iv_ali_select)
        wxSelect = list.findViewById(R.id.iv_wechat_select)
        llWechat = list.findViewById(R.id.ll_wechat)
        llMoreType = list.findViewById(R.id.ll_more_type)
        val tvMoney = list.findViewById<TextView>(R.id.tv_money)
        tvMoneyColor?.let { tvMoney.setTextColor(it) }
        tvMoney.text = "￥$money"
        return list
    }

    /**
     * Builds a message dialog with a submit button and an optional cancel button. Any custom
     * layoutId must still contain tv_pop_submit, tv_pop_cancel, contentId and btnId.
     */
    fun createTextDialog(
        context: Context,
        btnContent: String,
        content: CharSequence,
        layoutId: Int = R.layout.pop_normal,
        btnId: Int = R.id.tv_pop_submit,
        btnBg: Int? = null,
        contentId: Int = R.id.tv_pop_text,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = false,
        closeId: Int = R.id.iv_pop_close,
        ids: List<Int>? = null,
        autoDismissByClick: Boolean = true,
        showCancel: Boolean = true,
        okListener: () -> Unit = {},
        cancelListener: () -> Unit = {},
        onDismissListener: DialogInterface.OnDismissListener? = null,
        clickListener: ((id: Int, dialog: Dialog) -> Unit)? = null
    ): Dialog {
        // The button id is always added to the wired ids, for example ids=[a] gives [a, btnId], so
        // clickListener also sees presses of the button.
        val list = if (ids != null) ids.plus(btnId) else listOf<Int>(btnId)
        val dialog = createDialog(
            context, layoutId, gravity, canceledOnTouchOutside,
            closeId = closeId, ids = list, autoDismissByClick = autoDismissByClick,
            onDismissListener = onDismissListener, clickListener = clickListener
        )
        dialog.findViewById<TextView>(btnId).run {
            text = btnContent
            btnBg?.let { setBackgroundResource(it) }
        }
        val tvContent = dialog.findViewById<TextView>(contentId)
        tvContent.text = content
        // LinkMovementMethod makes link spans in content clickable.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Anko's onClick sets a new click listener, which replaces the one createDialog put on
        // tv_pop_submit. With the default btnId, that button therefore runs okListener and
        // dismisses, and clickListener is not called for it.
        dialog.findViewById<TextView>(R.id.tv_pop_submit).onClick {
            okListener()
            dialog.dismiss()
        }
        // Cancel is wired here, outside createDialog, so it calls cancelListener before closing
        // whatever autoDismissByClick says.
        dialog.findViewById<TextView>(R.id.tv_pop_cancel).apply {
            show(showCancel)
            onClick {
                cancelListener()
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * Shared base for most builders. It inflates layoutId, widens the window to the full screen
     * width on a transparent background so the layout's own drawable gives the visible shape, and
     * wires clicks by id. Every id in closeId and ids must exist in the layout.
     */
    private fun createDialog(
        context: Context,
        layoutId: Int,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true,
        @IdRes closeId: Int? = null,
        ids: List<Int>? = null,
        autoDismissByClick: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        clickListener: ((id: Int, dialog: Dialog) -> Unit)? = null
    ): Dialog {
        val dialog = Dialog(context).apply {
            setContentView(layoutId)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            window?.run {
                // This is the width in pixels; margins inside the layout decide how wide the
                // visible card is.
                attributes.width = context.resources.displayMetrics.widthPixels
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(gravity)
            }
        }
        closeId?.let {
            dialog.findViewById<View>(it).setOnClickListener { dialog.dismiss() }
        }
        // For each id, clickListener runs first and the dialog is dismissed afterwards only when
        // autoDismissByClick is true, so a handler can still read the views before they close.
        ids?.forEach { id ->
            dialog.findViewById<View>(id).run {
                setOnClickListener {
                    clickListener?.invoke(id, dialog)
                    if (autoDismissByClick) dialog.dismiss()
                }
            }
        }
        // The wrapper lets onDismissListener be null. A later setOnDismissListener call on the
        // dialog replaces this wrapper.
        dialog.setOnDismissListener { onDismissListener?.onDismiss(it) }
        return dialog
    }

    /**
     * Builds a single-button notice. Tapping tv_pop_submit runs okListener and then closes the
     * dialog; the close icon can be hidden with showClose.
     */
    fun createNormalDialog(
        context: Context,
        content: CharSequence,
        layoutId: Int = R.layout.pop_normal,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        showClose: Boolean = true,
        okListener: () -> Unit = {}
    ): Dialog {
        val id = listOf(R.id.tv_pop_submit)
        val dialog = createDialog(context, layoutId, gravity, canceledOnTouchOutside,
            closeId = R.id.iv_pop_close, ids = id,
            clickListener = { _, _ -> okListener() }
        )
        // The listener is set only when it is non-null, so otherwise createDialog's no-op wrapper
        // stays in place.
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener)
        }
        val ivClose = dialog.findViewById<View>(R.id.iv_pop_close)
        ivClose.show(showClose)
        // This re-wires the close icon with the same dismiss that createDialog already set,
        // replacing that listener.
        ivClose.onClick { dialog.dismiss() }

        dialog.findViewById<TextView>(R.id.tv_pop_text).apply {
            text = content
            movementMethod = LinkMovementMethod.getInstance()
        }

        return dialog
    }

    /**
     * Builds a two-button confirm dialog; each button runs its callback and then closes. A text
     * color of Color.TRANSPARENT means keep the layout's color, so a truly transparent text color
     * cannot be set. The leftBg default depends on leftTvUseBlue because defaults are evaluated in
     * parameter order.
     */
    fun createOneLineTwoButtonDialog(
        context: Context,
        content: CharSequence,
        layoutId: Int = R.layout.pop_one_line_two_button,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        leftTvUseBlue: Boolean = true,
        leftText: String = "确定",
        leftTextColor: Int = Color.TRANSPARENT,
        leftBg: Drawable = if (leftTvUseBlue) blueGradientShape() else redGradientShape(),
        leftClick: () -> Unit = {},
        rightText: String = "取消",
        rightTextColor: Int = Color.TRANSPARENT,
        rightBg: Drawable = roundShape(),
        rightClick: () -> Unit = {}
    ): Dialog {
        val id = listOf(R.id.tv_pop_left, R.id.tv_pop_right)
        // No closeId is passed, so only the two buttons, or touching outside when allowed, close
        // this dialog.
        val dialog = createDialog(context, layoutId, gravity, canceledOnTouchOutside,
            ids = id, clickListener = { v, d ->
                if (v == R.id.tv_pop_left) {
                    leftClick.invoke()
                } else if (v == R.id.tv_pop_right) {
                    rightClick.invoke()
                }
                d.dismiss()
            }
        )
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener)
        }

        dialog.findViewById<TextView>(R.id.tv_pop_text).apply {
            text = content
            movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<TextView>(R.id.tv_pop_left).apply {
            if (leftTextColor != Color.TRANSPARENT) setTextColor(leftTextColor)
            text = leftText
            background = leftBg
        }
        dialog.findViewById<TextView>(R.id.tv_pop_right).apply {
            if (rightTextColor != Color.TRANSPARENT) setTextColor(rightTextColor)
            text = rightText
            background = rightBg
        }

        return dialog
    }

    /**
     * Builds a centered loading dialog with the same window setup as createDialog but with no
     * click handling. It cannot be closed by an outside touch unless canceledOnTouchOutside is
     * set.
     */
    fun createLoadingDialog(
        context: Context,
        title: String = "",
        canceledOnTouchOutside: Boolean = false
    ): Dialog {
        val dialog = Dialog(context).apply {
            setContentView(R.layout.pop_loading)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            window?.run {
                attributes.width = context.resources.displayMetrics.widthPixels
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
            }
        }

        // The layout must contain tv_content, which shows the title text.
        dialog.findViewById<TextView>(R.id.tv_content).setText(title)

        return dialog
    }

    /**
     * Builds a bottom-anchored list of choices. Tapping row i calls itemClick(i) and closes the
     * dialog; for example, with items ["A","B"], tapping "B" gives itemClick(1).
     */
    fun createBottomSheetDialog(
        context: Context, items: List<String>,
        itemClick: (position: Int) -> Unit,
        canceledOnTouchOutside: Boolean = false
    ): Dialog {
        val dialog = Dialog(context).apply {
            setContentView(R.layout.pop_bottom_sheet)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            window?.run {
                attributes.width = context.resources.displayMetrics.widthPixels
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
            }
        }

        val rv = dialog.findViewById<RecyclerView>(R.id.rv_pop)
        rv.background = roundShape(15f, "#ffffffff")
        // Each string is wrapped in PopBottomSheetItem so the Yasha DataSource can render it; list
        // order gives the positions passed to itemClick.
        val ds = DataSource<PopBottomSheetItem>()
        ds.addItems(items.map { PopBottomSheetItem(it) })
        // The item renderer is built by hand inside the linear DSL and then registered with
        // adapter through prepare.
        rv.linear(ds) {
            // Registers the item renderer for PopBottomSheetItem with its view binding
            val itemDsl = YashaBindingItemDsl<PopBottomSheetItem, ItemPopBottomSheetBinding>(
                getInflateMethod(ItemPopBottomSheetBinding::class.java)
            )
            itemDsl.viewBinding(ItemPopBottomSheetBinding::inflate)
            itemDsl.onBind {
                itemBinding.tv.text = data.name
                itemBinding.tv.onClick {
                    // position is the bound row's index in the data source.
                    itemClick(position)
                    dialog.dismiss()
                }
            }
            // The class hashCode serves as the view-type key that ties PopBottomSheetItem rows to
            // this renderer.
            itemDsl.prepare(PopBottomSheetItem::class.hashCode(), adapter)
        }
        // The cancel button sits outside the list and only closes the dialog; itemClick is not
        // called.
        dialog.findViewById<TextView>(R.id.tv_pop_cancel).apply {
            background = roundShape(15f, "#ffffffff")
            onClick { dialog.dismiss() }
        }

        return dialog
    }

    /**
     * Shows a coin-reward dialog over KApplication.instance.lastAty and does nothing when that is
     * null. Outside touches and the back key are both disabled, so only tv_submit closes it.
     */
    fun showCoinDlg(title: String, coin: String, des: String) {
        KApplication.instance.lastAty?.run {
            AnyLayer.dialog(this)
                .backgroundColorRes(R.color.transBlack)
                .gravity(Gravity.CENTER)
                .contentView(R.layout.layout_receive_coin)
                .outsideTouchedToDismiss(false)
                .cancelableOnKeyBack(false)
                .bindData { l ->
                    l.getView<View>(R.id.v_bottom)?.background = ShapeBuilder().apply {
                        // Only the bottom two corners are rounded, with a 15 radius.
                        corner(0f, 0f, 15f, 15f)
                        solid("#ffffff")
                    }.build()
                    // Each getView is null-checked, so a view missing from layout_receive_coin is
                    // skipped rather than failing.
                    l.getView<TextView>(R.id.tv_title)?.text = title
                    l.getView<TextView>(R.id.tv_price)?.text = coin
                    l.getView<TextView>(R.id.tv_des)?.text = des
                    l.getView<TextView>(R.id.tv_submit)?.onClick { l.dismiss() }
                }
                .show()
        }
    }

    /**
     * A row model for createBottomSheetDialog; it implements YashaItem so DataSource can hold it.
     */
    private class PopBottomSheetItem(val name: String) : YashaItem
}
