/*
 * Lets RecyclerView items be dragged up, down, left or right by long press, but only while canDrag
 * is true. Swiping is turned off. ItemTouchHelper asks this callback for the allowed directions
 * and then reports each drag step here. Each step is passed on to the listener as a pair of
 * adapter positions, and the listener decides whether the move is accepted.
 */
package com.fenletia.pillowloe.ui.adapter.touchhelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchHelpCallback : ItemTouchHelper.Callback() {

    /**
     * Read again on every long-press check, so changing it turns dragging on or off without
     * attaching the helper again.
     */
    var canDrag = false

    var onItemTouchCallbackListener: OnItemTouchCallbackListener? = null

    override fun isLongPressDragEnabled(): Boolean {
        return canDrag
    }

    //是否支持滑动
    override fun isItemViewSwipeEnabled() = false

    // 设置拖拽方向
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // 不支持向左滑动（swipe操作）
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val swipeFlags = 0
        // The drag flags go into the drag bit range and 0 goes into the swipe range, so no swipe
        // direction is allowed.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder): Boolean {
        // When no listener is set this returns false, which tells the helper the move was not
        // accepted.
        return onItemTouchCallbackListener?.onMove(
            viewHolder.adapterPosition, target.adapterPosition
        ) ?: false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemTouchCallbackListener?.onSwiped(viewHolder.adapterPosition)
    }

    interface OnItemTouchCallbackListener {
        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
        fun onSwiped(adapterPosition: Int)
    }
}
