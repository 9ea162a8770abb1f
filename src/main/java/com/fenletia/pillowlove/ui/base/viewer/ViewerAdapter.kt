/*
 * Binds each ViewerItem to either a zoomable image page or a video player page, chosen by media
 * type. Image pages load through Glide, using the placeholder for both loading and errors, and
 * offer saving remote images to the album. Video pages set up a GSY player with a Glide-loaded
 * cover, release other videos, and auto-start shortly after binding. Taps on an image, or the
 * video back button, are reported with their position through OnItemClickListener.
 */
package com.fenletia.pillowlove.ui.base.viewer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.setStopFastClickListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import solbevel.solution.utils.FileUtilW

class ViewerAdapter(
    private val data: List<ViewerItem>,
    private val placeholder: Int,
    private val areSelf: Boolean,
    private val canPlay: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Returns 1 for images and 2 for every other media type; onCreateViewHolder treats any value
     * other than 2 as an image.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].typeA == A_MediaType.IMAGE) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 2) {
            val view = inflater.inflate(R.layout.item_media_viewer_video, parent, false)
            return VideoHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_media_viewer_image, parent, false)
            return ImageHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            holder.photoView.let { photoView ->
                val media = data[position]


                Glide.with(photoView.context)
                    .load(media.url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(photoView)

                photoView.setOnClickListener {
                    this.onItemClickListener?.onItem(position)
                }

                holder.tvSave.visibility =
                    if (media.url.contains("http://") || media.url.contains("https://")) View.VISIBLE else View.GONE


                // Fetches the bitmap again through Glide and writes it to the album once it is
                // ready. The try only covers starting the request, so a failed load shows no
                // toast.
                holder.tvSave.setStopFastClickListener {
                    try {
                        Glide.with(photoView.context)
                            .asBitmap()
                            .load(media.url)
                            .into(object : CustomTarget<Bitmap>() {
                                // Nothing is held beyond onResourceReady, so there is nothing to
                                // clear here.
                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    FileUtilW.addBitmapToAlbum(photoView.context, resource)
                                    Toast.makeText(photoView.context, "保存成功", Toast.LENGTH_SHORT)
                                        .show()
                                }

                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }
        } else {
            val holderVideo = holder as VideoHolder
            val itemVideoView = holderVideo.videoView
            itemVideoView.run {
                val model = data[position]

                // A fresh ImageView is made on every bind. Glide loads the same URL into it as the
                // cover shown before playback.
                val imageView = ImageView(holder.itemView.context)

                imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                // The true argument turns on caching while playing. The title is empty, and the
                // title view is hidden below.
                setUp(model.url, true, "")

                Glide.with(imageView)
                    .load(model.url)
                    .into(imageView)

                setThumbImageView(imageView)

                titleTextView.visibility = View.GONE

                backButton.visibility = View.VISIBLE

                // Enables touch gestures on the player surface.
                setIsTouchWiget(true)

                backButton.setOnClickListener {
                    // Qualified this is needed because the run block's receiver is the player, not
                    // the adapter.
                    this@ViewerAdapter.onItemClickListener?.onItem(position)
                }

                // Releases any other active video before this one auto-starts.
                GSYVideoManager.releaseAllVideos()

                // Starts playback 100 ms later through the player view's own handler, after
                // binding completes.
                postDelayed({
                    this.startPlayLogic()
                }, 100)
            }
        }
    }

    override fun getItemCount(): Int {
        // Follows the shared list's current size.
        return data.size
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView = itemView.findViewById<PhotoView>(R.id.photo_view)
        val tvSave = itemView.findViewById<TextView>(R.id.tv_save)

    }

    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoView: NormalGSYVideoPlayer = itemView.findViewById(R.id.video_player)
    }

    interface OnItemClickListener {
        fun onItem(position: Int)
    }
}
