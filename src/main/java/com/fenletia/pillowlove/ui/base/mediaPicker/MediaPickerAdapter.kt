/*
 * Adapter for the picker grid: position 0 is always the camera cell, and position p shows data[p -
 * 1]. Checked items are stored as adapter positions in checkSet, capped by limit. Each toggle
 * redraws the affected cells with a payload and reports the positions to OnCheckListener. Tapping
 * an image opens MediaViewer over the whole list, and insertHeader prepends a captured item while
 * shifting the checked positions.
 */
package com.fenletia.pillowlove.ui.base.mediaPicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.utils.A_MediaItem
import com.fenletia.pillowlove.utils.A_MediaType
import solbevel.solution.ext.expandTouchArea

/**
 *  Description: 媒体选择界面RecyclerView适配器
 */

class MediaPickerAdapter(var data: MutableList<A_MediaItem>, private val limit: Int = 1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onCameraListener: OnCameraListener? = null
    private var onCheckListener: OnCheckListener? = null
    /**
     * Stores adapter positions, not data indexes.
     */
    private val checkSet = HashSet<Int>()

    fun insertHeader(item: A_MediaItem) {
        data.add(0, item)
        // Every existing item moves down one row, so, for example, checked positions {2, 5} become
        // {3, 6}.
        val shifted = checkSet.map { it + 1 }
        checkSet.clear()
        checkSet.addAll(shifted)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 marks the camera cell; all other positions use the default type.
        return if (position == 0) 1
        else super.getItemViewType(position)
    }

    fun changeData(dataList: List<A_MediaItem>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each cell is square, with a side equal to a quarter of the parent's measured width, to
        // match the four-column grid.
        val h = parent.measuredWidth / 4

        val view = if (viewType == 1)
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_picker_camera, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_picker, parent, false)
        view.layoutParams.width = h
        view.layoutParams.height = h
        return if (viewType == 1)
            CameraViewHolder(view)
        else ImageViewHolder(view)
    }

    /**
     * The extra one accounts for the camera cell at position 0.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload bind only redraws the check icon, so the thumbnail is not reloaded by Glide.
        if (holder is ImageViewHolder && payloads.isNotEmpty()) {
            val pos = holder.adapterPosition
            holder.ivCheck.expandTouchArea()
            holder.ivCheck.setImageResource(if (checkSet.contains(pos)) R.drawable.check_select else R.drawable.check_normal)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            holder.itemView.setOnClickListener {
                onCameraListener?.onCamera()
            }
            return
        }
        val pos = holder.adapterPosition
        // The index is shifted past the camera cell; for example, adapter position 1 shows
        // data[0].
        val item = data[pos - 1]
        holder as ImageViewHolder
        holder.ivPlay.visibility = if (item.typeA == A_MediaType.VIDEO) View.VISIBLE else View.GONE
        Glide.with(holder.itemView).load(item.glideUrl).into(holder.ivImage)

        holder.ivCheck.setImageResource(if (checkSet.contains(pos)) R.drawable.check_select else R.drawable.check_normal)
        holder.ivImage.setOnClickListener {
            MediaViewer.with(it.context)
                .setDataList(data.map { ViewerItem(it.typeA, it.glideUrl) }.toMutableList())
                .setCurrent(holder.adapterPosition - 1)
                .setAreSelf(true)
                .show()
        }
        holder.ivCheck.setOnClickListener {
            if (checkSet.contains(pos)) {
                checkSet.remove(pos)
            } else {
                // Below the limit, the tapped position is added. At the limit, when the limit is
                // 1, the single check moves to the tapped cell and the old cell is redrawn. At any
                // other full limit, the tap adds nothing.
                if (checkSet.size < limit) {
                    checkSet.add(pos)
                } else {
                    if (checkSet.size == 1 && limit == 1) {
                        checkSet.forEach {
                            checkSet.remove(it)
                            notifyItemChanged(it, position.toString())
                        }
                        checkSet.add(pos)
                    }
                }
            }
            notifyItemChanged(pos, position.toString())
            // The listener receives a copy of the positions, in HashSet iteration order.
            onCheckListener?.onCheck(checkSet.toMutableList())
        }
    }

    inner class CameraViewHolder(v: View) : RecyclerView.ViewHolder(v)
    inner class ImageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ivImage: ImageView = v.findViewById(R.id.iv_img)
        val ivCheck: ImageView = v.findViewById(R.id.iv_check)
        val ivPlay: ImageView = v.findViewById(R.id.iv_play)
    }


    fun setOnCameraListener(onCameraListener: OnCameraListener) {
        this.onCameraListener = onCameraListener
    }


    interface OnCameraListener {
        fun onCamera()
    }


    fun setOnCheckListener(onCheckListener: OnCheckListener) {
        this.onCheckListener = onCheckListener
    }


    interface OnCheckListener {
        fun onCheck(positions: List<Int>)
    }

}
