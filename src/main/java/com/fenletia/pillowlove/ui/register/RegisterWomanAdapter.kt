/*
 * Binds each item into a row with a rounded avatar, a "nick, age" label and a hidden distance
 * view. When isRecycle is true, the adapter reports Int.MAX_VALUE rows. Each position then wraps
 * back into data by modulo, so the same items repeat over and over.
 */
package com.fenletia.pillowlove.ui.register

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.RegFeeUserListBean
import com.fenletia.pillowlove.glide.GlideRoundTransform
import com.fenletia.pillowlove.utils.show

class RegisterWomanAdapter(
    data: MutableList<RegFeeUserListBean.RegFeeUserListBeanItem>,
    private val isRecycle: Boolean = false
) :
    BaseQuickAdapter<RegFeeUserListBean.RegFeeUserListBeanItem, BaseViewHolder>(
        R.layout.item_register_browser_woman,
        data
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: RegFeeUserListBean.RegFeeUserListBeanItem
    ) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)

        // The default header image shows while the avatar loads and stays if loading fails.
        Glide.with(ivIcon).load(item.image)
            .transform(
                GlideRoundTransform(3f)
            )
            .placeholder(R.drawable.meet_woman_header_normal)
            .error(R.drawable.meet_woman_header_normal)
            .into(ivIcon)
        holder.getView<TextView>(R.id.tvUserName).text = item.nick + ", " + item.age
        holder.getView<View>(R.id.tvDistance).show(false)
    }

    override fun getItem(position: Int): RegFeeUserListBean.RegFeeUserListBeanItem {
        // With 5 items, position 12 gives item 2 (12 % 5). The list must not be empty, because the
        // modulo by zero would throw.
        return super.getItem(position % data.size)
    }

    override fun getItemCount(): Int {
        // When false, the count equals data.size, so the modulo leaves every position unchanged.
        return if (isRecycle) Int.MAX_VALUE else data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Wraps the position in the same way as getItem, so the view type and the bound item
        // always match.
        return super.getItemViewType(position % data.size)
    }
}
