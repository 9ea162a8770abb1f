/*
 * Lists device photos or videos in a four-column grid with a leading camera cell, and hands the
 * chosen items back through a callback kept in the companion object. Callers start it with
 * pickMedia, pickImage or pickVideo, or from the upload-tip dialog; a boolean extra selects videos
 * or images. onCreate wires the Next button and builds the grid, which asks for file permission
 * and then loads media off the main thread. Checking cells updates checkedList through the adapter
 * listener, and a camera capture is saved to a file, copied to the album and inserted at the top
 * of the grid.
 */
package com.fenletia.pillowlove.ui.base.mediaPicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.databinding.AtyMediaPickerBinding
import com.fenletia.pillowlove.ui.base.BaseActivity
import com.fenletia.pillowlove.utils.A_MediaItem
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.PhotoUtil
import com.fenletia.pillowlove.utils.getCameraPermission
import com.fenletia.pillowlove.utils.getFilePermission
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick
import per.goweii.anylayer.AnyLayer
import solbevel.solution.delegate.ActivityViewBindingProperty
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.findRootView
import solbevel.solution.delegate.set
import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.ext.getUri
import solbevel.solution.utils.FileUtilW
import java.io.File
import java.io.FileInputStream
import java.util.Calendar

class AtyMediaPicker : BaseActivity() {

    override val blackToolBar: Boolean get() {
        return true
    }

    companion object {

        /**
         * Held statically, so only one pending callback exists at a time; each pickMedia call
         * replaces the previous one.
         */
        private var mediaPickerCallback: ((List<A_MediaItem>) -> Unit)? = null
        fun pickMedia(aty: Activity, type: A_MediaType, mediaPickerCallback: (List<A_MediaItem>) -> Unit) {
            this.mediaPickerCallback = mediaPickerCallback
            val intent = Intent(aty, AtyMediaPicker::class.java).apply {
                set("isPickVideo", type == A_MediaType.VIDEO)
            }
            aty.startActivity(intent)
        }

        fun pickVideo(aty: Activity, mediaPickerCallback: (List<A_MediaItem>) -> Unit) {
            pickMedia(aty, A_MediaType.VIDEO, mediaPickerCallback)
        }

        fun pickImage(aty: Activity, mediaPickerCallback: (List<A_MediaItem>) -> Unit) {
            pickMedia(aty, A_MediaType.IMAGE, mediaPickerCallback)
        }

        fun showUploadHeaderTip(aty: Activity, gender: Int, mediaPickerCallback: (List<A_MediaItem>) -> Unit) {
            // A gender of 1 selects the male illustration set; any other value selects the female
            // set.
            val isMan = (gender == 1)
            AnyLayer.dialog(aty)
                    .backgroundResource(R.color.transBlack)
                    .gravity(Gravity.BOTTOM)
                    .contentView(R.layout.layout_upload_header_tip)
                    .bindData { layer ->
                        layer.getView<ConstraintLayout>(R.id.cl_bg)?.let { v ->
                            UltimateBarX.addNavigationBarBottomPadding(v)
                            val shapeBuilder = ShapeBuilder()
                            // Only the top corners are rounded, with a white fill, so the bottom
                            // sheet sits flush against the screen's lower edge.
                            shapeBuilder.corner(33f, 33f, 0f, 0f)
                            shapeBuilder.solid("#FFFFFF")
                            v.background = shapeBuilder.build()
                        }
                        layer.getView<ImageView>(R.id.iv1)?.setImageResource(if (isMan) R.drawable.icon_reg_header_upload_tip1 else R.drawable.icon_reg_header_upload_woman_tip1)
                        layer.getView<ImageView>(R.id.iv2)?.setImageResource(if (isMan) R.drawable.icon_reg_header_upload_tip2 else R.drawable.icon_reg_header_upload_woman_tip2)
                        layer.getView<ImageView>(R.id.iv3)?.setImageResource(if (isMan) R.drawable.icon_reg_header_upload_tip3 else R.drawable.icon_reg_header_upload_woman_tip3)
                        layer.getView<ImageView>(R.id.iv4)?.setImageResource(if (isMan) R.drawable.icon_reg_header_upload_tip4 else R.drawable.icon_reg_header_upload_woman_tip4)
                        layer.getView<TextView>(R.id.tv_album)?.onClick {
                            // The album button opens the image picker with the same callback and
                            // then closes the dialog.
                            pickImage(aty, mediaPickerCallback)
                            layer.dismiss()
                        }
                        layer.getView<TextView>(R.id.tv_cancel)?.onClick {
                            layer.dismiss()
                        }
                    }
                    .show()
        }
    }


    /**
     * The title wording switches between video and image according to isPickVideo.
     */
    override val titleStr get() = "选择" + (if (isPickVideo) "视频" else "图片") + "文件"


    val isPickVideo: Boolean by activityArgument()
    val binding: AtyMediaPickerBinding by ActivityViewBindingProperty {
        AtyMediaPickerBinding.bind(it.findRootView())
    }


    override val needSetStatusBarByBase get() = true


    private lateinit var adapter: MediaPickerAdapter
    /**
     * Mirrors the items at the adapter's checked positions and is passed unchanged to the callback
     * when Next is pressed.
     */
    val checkedList = mutableListOf<A_MediaItem>()
    override val showLeft get() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvNext.onClick {
            // If no callback is set, Next simply closes the screen.
            mediaPickerCallback?.invoke(checkedList)
            finish()
        }


        renderRv()
    }

    private fun getData() {
        // On grant, the system photo or video query runs in KApplication.appScope, and the results
        // then replace the adapter data on the main thread. On denial, a toast is shown and the
        // screen finishes.
        requireActivity().getFilePermission({
            KApplication.appScope.launch {
                val ctx = KApplication.instance

                val mediaList = if (!isPickVideo) {
                    PhotoUtil.getSystemPhotoList(ctx)
                } else {
                    PhotoUtil.getSystemVideoList(ctx)
                }

                // RecyclerView adapter data must be changed and notified on the main thread.
                withContext(Dispatchers.Main) {
                    adapter.data.clear()
                    adapter.data.addAll(mediaList)
                    adapter.notifyDataSetChanged()
                }
            }
        }, {
            Toast.makeText(this, "权限被拒绝，无法进行操作", Toast.LENGTH_SHORT).show()
            finish()
        })

    }

    private fun renderRv() {
        // The four columns match the adapter's cell size, which is a quarter of the list width.
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 4)

        // A limit of 1 makes this single selection: checking another item moves the check.
        adapter = MediaPickerAdapter(arrayListOf(), 1)
        adapter.setOnCameraListener(object : MediaPickerAdapter.OnCameraListener {
            override fun onCamera() {
                showCamera()
            }
        })
        adapter.setOnCheckListener(object : MediaPickerAdapter.OnCheckListener {
            override fun onCheck(positions: List<Int>) {
                // position 0 is the camera entry, so item positions are shifted by one
                val list = mutableListOf<A_MediaItem>()
                positions.forEach {
                    // Converts an adapter position to a data index; for example, position 3 maps
                    // to data[2].
                    list.add(adapter.data[it - 1])
                }

                checkedList.clear()
                checkedList.addAll(list)

                // Next stays hidden while nothing is checked.
                binding.tvNext.visibility = if (checkedList.isNotEmpty()) View.VISIBLE else View.GONE

            }
        })

        binding.rv.adapter = adapter

        getData()
    }

    /**
     * Assigned in showCamera before a capture is launched; onCaptureResult checks isInitialized
     * before using it.
     */
    private lateinit var cameraFile: File

    //takePhoto
    val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        onCaptureResult()
    }

    //takeVideo
    private val takeVideoLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakeVideo()) {
        onCaptureResult()
    }

    private fun onCaptureResult() {
        // This runs after cancel too. The returned result is ignored, and file existence decides
        // whether a capture happened.
        if (::cameraFile.isInitialized && cameraFile.exists()) {
            // The captured file is copied into the system album, and then it is added as the first
            // data item, which moves every existing cell down by one.
            val fis = FileInputStream(cameraFile)
            FileUtilW.writeInputStreamToAlbum(requireContext(), fis)

            (binding.rv.adapter as MediaPickerAdapter).insertHeader(
                A_MediaItem(
                    if (isPickVideo) A_MediaType.VIDEO else A_MediaType.IMAGE,
                    filePath = cameraFile.absolutePath)
            )

        }
    }

    fun showCamera() {
        requireActivity().getCameraPermission({
            val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The file name is the current epoch milliseconds plus .mp4 or .jpeg. Any existing
            // file with that name is deleted, so a leftover file is not mistaken for a new
            // capture.
            val fileName = "${Calendar.getInstance().timeInMillis}${if (isPickVideo) ".mp4" else ".jpeg"}"
            cameraFile = File(dir, fileName)
            if (cameraFile.exists()) {
                cameraFile.delete()
            }
            if (isPickVideo) {
                // The camera app receives a Uri for cameraFile as its output target; the result
                // callback then checks whether the file exists.
                takeVideoLauncher.launch(cameraFile.getUri(requireContext()))
            } else {
                takePictureLauncher.launch(cameraFile.getUri(requireContext()))
            }
        })
    }

    override val contentViewID get() = R.layout.aty_media_picker

}
