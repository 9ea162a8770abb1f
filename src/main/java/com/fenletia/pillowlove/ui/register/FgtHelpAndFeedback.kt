/*
 * Builds a help/feedback form where the user enters contact and content text, may attach images
 * through a multi-image grid, and submits. Two text watchers keep phoneStr and contentStr in step
 * with the fields and recolor the submit button. Tapping it runs postFeedBack, which re-checks the
 * fields, shows the progress bar through the loading LiveData, uploads images one by one in
 * postImgs and only then sends the form in postParams. The upload chain gathers server paths into
 * imageStr, which postParams reads. The arguments from newInstance choose the title and the
 * numeric type sent to the server.
 */
package com.fenletia.pillowlove.ui.register

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.databinding.FgtHelpAndFeedbackBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.base.mediaPicker.AtyMediaPicker
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape

import io.custom.multiImageLibrary.UploadMultiImageView
import io.custom.multiImageLibrary.imp.ImageAddClickListener
import io.custom.multiImageLibrary.imp.ImageDeleteClickListener
import io.custom.multiImageLibrary.imp.ImageInfo
import io.custom.multiImageLibrary.imp.ImageItemClickListener
import io.custom.multiImageLibrary.imp.ImageViewLoader

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.toast

/**
 * 帮助页面
 */
class FgtHelpAndFeedback : BaseBindingFragment<FgtHelpAndFeedbackBinding>() {

    companion object {
        /**
         * Both flags default to false, which gives the plain help title and type 2 on submit.
         */
        fun newInstance(isPayProblem: Boolean = false, isFeedBack: Boolean = false): FgtHelpAndFeedback {
            val args = Bundle()
            val fragment = FgtHelpAndFeedback()
            args.putBoolean("isPayProblem", isPayProblem)
            args.putBoolean("isFeedBack", isFeedBack)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first access; missing arguments fall back to false.
     */
    val isPayProblem: Boolean by lazy {
        arguments?.getBoolean("isPayProblem") ?: false
    }

    val isFeedBack: Boolean by lazy {
        arguments?.getBoolean("isFeedBack") ?: false
    }

    /**
     * Handed to the multi-image view in lazyInit and later read by the image click handler and
     * postImgs; entries flagged isLastAddViewData are filtered out wherever real images are
     * needed.
     */
    private val imageList: List<ImageInfo> = ArrayList()

    override val leftRes: Int get() {
        return R.drawable.btn_back_black
    }

    override val titleStrColor: Int get() {
        return Color.BLACK
    }

    /**
     * The title depends only on isPayProblem; isFeedBack has no effect on it.
     */
    override val titleStr: String get() {
        return if (isPayProblem) {
            "支付问题反馈"
        } else {
            "帮助"
        }
    }

    override val layoutId: Int get() {
        return R.layout.fgt_help_and_feedback
    }

    override val showLeft: Boolean get() {
        return true
    }

    /**
     * Drives the progress bar's visibility; it is set true before uploads start and false in
     * postParams's onFinish.
     */
    val loading = MutableLiveData(false)

    override fun lazyInit() {
        super.lazyInit()
        binding.isPayProblem = isPayProblem

        // Paints the button grey at first, since both cached strings start empty.
        renderNextBg()

        binding.tvNext.onClick {
            // Checks the strings cached by the text watchers; postFeedBack repeats the check
            // against the live field text.
            if (phoneStr.isBlank() || contentStr.isBlank()) {
                toast("请填写页面内容")
                return@onClick
            }
            postFeedBack()
        }

        // Sets up a three-column draggable grid with an add tile; each callback below maps a grid
        // action to the viewer, a dialog, the image loader or the picker.
        binding.multiIv.setImageInfoList(imageList)
            .setDrag(true)
            .setColumns(3)
            .setShowAdd(true)
            .setScaleType(ImageView.ScaleType.CENTER_CROP)
            .setImageItemClickListener(object : ImageItemClickListener {
                override fun ImageItemClick(position: Int) {
                    // Builds the viewer list from real images only, turning each path into a
                    // string, and opens it at the tapped position.
                    MediaViewer.with(requireContext())
                        .setDataList(imageList.filter { !it.isLastAddViewData }.map { ViewerItem(A_MediaType.IMAGE, it.imagePath.toString()) }.toMutableList())
                        .setCurrent(position)
                        .show()
                }
            })
            .setDeleteClickListener(object : ImageDeleteClickListener {
                override fun ImageDeleteClick(multiImageView: UploadMultiImageView?, position: Int) {
                    AlertDialog.Builder(requireContext())
                        .setTitle("删除")
                        .setMessage("确定要删除图片吗？")
                        .setNegativeButton("确定") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // The item is removed only after the dialog button is pressed; a null
                            // view is skipped.
                            multiImageView?.deleteItem(position)
                        }
                        .show()

                }
            })
            .setImageViewLoader(object : ImageViewLoader {
                override fun displayImage(context: Context?, path: Any?, imageView: ImageView) {
                    imageView.glideLoad(path)
                }
            })
            .setAddClickListener(object : ImageAddClickListener {
                override fun ImageAddClick() {
                    // Only the first picked file is added, even if the picker returns several.
                    AtyMediaPicker.pickImage(requireActivity()) {
                        if (it.isNotEmpty()) {
                            binding.multiIv.addNewData(listOf(MultiImageViewItem(it[0].realFilePath)))
                        }
                    }
                }
            })
            .show()

        binding.tvService.text = "客服邮箱：${getString(R.string.support_email)}"

        binding.ivCopy.setOnClickListener {
            val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the support email resource as plain text with no label.
            val clipData = ClipData.newPlainText(null, getString(R.string.support_email))
            clipboard.setPrimaryClip(clipData)
            toast("复制成功")
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            // Each edit updates the cached string and recolors the button, so the button follows
            // the state after every keystroke.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    contentStr = s.toString()
                    renderNextBg()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etContact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    phoneStr = s.toString()
                    renderNextBg()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Tied to the view lifecycle, so postValue calls from background callbacks reach the bar
        // only while the view exists.
        loading.observe(viewLifecycleOwner) {
            binding.pb.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    var phoneStr = ""
    var contentStr = ""

    private fun renderNextBg() {
        // Blue gradient only when both fields hold non-whitespace text; a phone value of "  "
        // keeps the button grey.
        if (phoneStr.isNotBlank() && contentStr.isNotBlank()) {
            binding.tvNext.background = blueGradientShape()
        } else {
            binding.tvNext.background = roundShape(colorStr = "#E0E0E0")
        }
    }


    /**
     * Comma-joined server paths built by postImgs; left blank when no upload succeeds.
     */
    var imageStr = ""

    private fun postFeedBack() {
        // Re-reads both fields from the views instead of using the cached values.
        phoneStr = binding.etContact.text.toString()
        if (phoneStr.isBlank()) {
            toast("请输入联系方式")
            return
        }
        contentStr = binding.etContent.text.toString()
        if (contentStr.isBlank()) {
            toast("请输入内容")
            return
        }
        // Progress is shown before the upload chain starts and is cleared only in postParams's
        // onFinish.
        loading.postValue(true)
        postImgs {
            postParams()
        }
    }

    private fun postImgs(afterImgPost: () -> Unit) {
        // Drops the add-button placeholder so only picked images are uploaded.
        val realList = imageList.filter { !it.isLastAddViewData }

        // Uploads in sequence: each success callback appends a path and starts the next index, so
        // the order in imageStr matches the grid order.
        fun upload(index: Int) {
            // On any failure the remaining images are skipped and the form is still sent with the
            // paths gathered so far.
            uploadFile(realList[index].imagePath.toString(), failed = {
                afterImgPost()
            }) {
                // With three successful uploads returning paths a, b and c, imageStr becomes "a",
                // then "a,b", then "a,b,c".
                if (index == 0) {
                    imageStr = it.path
                } else {
                    imageStr += ",${it.path}"
                }
                if (index == realList.lastIndex) {
                    //结束
                    afterImgPost()
                } else {
                    upload(index + 1)
                }

            }
        }

        // With no images, the upload step is skipped and the form is sent at once.
        if (realList.isNotEmpty()) {
            upload(0)
        } else {
            afterImgPost()
        }

    }

    private fun postParams() {

        http {
            setUrl("v1/FeedbackAdd")
            params["phone"] = phoneStr
            params["content"] = contentStr
            // The key is left out entirely when blank rather than sent empty.
            if (imageStr.isNotBlank()) {
                params["image"] = imageStr
            }

            // isFeedBack takes precedence over isPayProblem: both true gives 3, only the pay flag
            // gives 1, neither gives 2.
            params["type"] = when {
                isFeedBack -> 3
                isPayProblem -> 1
                else -> 2
            }.toString()

            onFinish {
                loading.postValue(false)
            }

            onSuccessWithMsg { _, msg ->
                toast(msg)
                // Closes this screen after a successful submit.
                pop()
            }

            onFail { _, msg ->
                toast(msg)
            }

        }
    }


    /**
     * Wraps a picked image's file path; isAddButton defaults to false, so picker entries never
     * count as the add tile.
     */
    class MultiImageViewItem(val path: String, var isAddButton: Boolean = false) : ImageInfo {
        override fun getImagePath(): Any {
            return path
        }

        override fun isLastAddViewData(): Boolean {
            return isAddButton
        }

    }
}
