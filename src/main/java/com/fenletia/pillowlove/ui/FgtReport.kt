/*
 * Shows a screen for reporting another user, who is given by the uID fragment argument. The user
 * picks a category, may type a message and attach images, then submits. The picker sets type,
 * which both enables submitting and drives the button background through renderNextBg. Submitting
 * turns on the loading state, uploads the images one at a time through postImgs into the
 * comma-joined imageStr, then report sends everything and clears the loading state when the
 * request finishes.
 */
package com.fenletia.pillowlove.ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.databinding.FgtReportBinding
import com.fenletia.pillowlove.ui.base.BaseFragment
import com.fenletia.pillowlove.ui.base.mediaPicker.AtyMediaPicker
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.ui.register.FgtHelpAndFeedback
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import io.custom.multiImageLibrary.imp.ImageInfo
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.DialogFragmentViewBindingProperty
import solbevel.solution.delegate.FragmentViewBindingProperty
import solbevel.solution.delegate.fragmentArgument

// 举报
class FgtReport : BaseFragment() {

    // 按是否为 DialogFragment 选择对应的 ViewBinding 代理
    private val binding: FgtReportBinding by if ((this as Any) is DialogFragment)
        DialogFragmentViewBindingProperty { fragment: Fragment -> FgtReportBinding.bind(fragment.requireView()) }
    else
        FragmentViewBindingProperty { fragment: Fragment -> FgtReportBinding.bind(fragment.requireView()) }

    /**
     * Kept in the fragment arguments, so newInstance sets it before the fragment is shown; report
     * sends it as ruid.
     */
    private var uID: Int by fragmentArgument()
    var contentStr: String = ""
    /**
     * -1 means no category is chosen yet; any other value is an index into typeList.
     */
    var type: Int = -1

    // 图片组件
    private val imageList = mutableListOf<ImageInfo>()

    // 举报类型
    val typeList = listOf(
        "其他",
        "头像资料作假",
        "广告营销",
        "诈骗托儿",
        "色情低俗",
        "恶意骚扰不文明语言"
    )

    /**
     * Comma-joined paths returned by the uploads, rebuilt from the first image on each postImgs
     * run.
     */
    private var imageStr = ""

    companion object {
        fun newInstance(uID: Int): FgtReport {
            return FgtReport().apply {
                this.uID = uID
            }
        }
    }

    /**
     * The base class gets the progress view from the binding, so it must only be read once the
     * view exists.
     */
    override val baseNetLoadingProgressView: View? get() {
        return binding.clPb.vgRoot
    }

    override val blackToolBar: Boolean get() {
        return true
    }

    override val layoutId: Int get() {
        return R.layout.fgt_report
    }

    override val titleStr: String get() {
        return "举报"
    }

    override val showLeft: Boolean get() {
        return true
    }

    override fun lazyInit() {
        super.lazyInit()

        // On first render type is still -1, so the button starts grey.
        renderNextBg() // 下一步按钮背景

        binding.tvNext.onClick {
            // Only the category is required; the message and the images are optional.
            if (type != -1)
                postReport() // 举报
            else
                Toast.makeText(requireActivity(), "请选择举报类型", Toast.LENGTH_SHORT).show()
        }

        binding.tvType.onClick {
            showTypePicker()
        }

        binding.multiIv
            .setImageInfoList(imageList) // 设置图片List
            .setDrag(true) // 是否支持拖拽
            .setColumns(3)  //每行现实个数
            .setShowAdd(true) // 设置是否显示添加按钮
            .setScaleType(ImageView.ScaleType.CENTER_CROP) // 设置ImageView的ScaleType
            .setImageItemClickListener { index ->
                val finalList = imageList.filter { !it.isLastAddViewData() }

                MediaViewer.with(requireContext())
                    .setDataList(finalList.map {
                        ViewerItem(A_MediaType.IMAGE, it.imagePath.toString())
                    }.toMutableList())
                    .show()
            }
            .setDeleteClickListener { view, index ->
                AlertDialog.Builder(requireContext())
                    .setTitle("删除")
                    .setMessage("确定要删除图片吗？")
                    .setNegativeButton("确定") { di, i ->
                        di.dismiss()
                        view.deleteItem(index) // 删除点击
                    }
                    .show()

            }
            .setImageViewLoader { context, path, imageView -> // 设置图片加载器
                imageView.glideLoad(path)
            }
            .setAddClickListener {  // 设置添加点击
                // Only the first picked item is added, even if the picker returns several.
                AtyMediaPicker.pickImage(requireActivity()) {
                    if (it.isNotEmpty()) {
                        binding.multiIv.addNewData(listOf(FgtHelpAndFeedback.MultiImageViewItem(it[0].realFilePath)))
                    }
                }
            }
            .show()

        binding.tvService.text = "客服邮箱：" + getString(R.string.support_email)

        binding.ivCopy.setOnClickListener {
            // 获取系统剪贴板
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // The clip has no label and holds just the support address string.
            val clip = ClipData.newPlainText(null, getString(R.string.support_email))
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), "复制成功", Toast.LENGTH_SHORT).show()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The text is kept in contentStr for report; the background call has no visible effect
            // here because renderNextBg looks only at type.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    contentStr = it.toString()
                    renderNextBg()
                }
            }
        })

    }

    /**
     * 渲染下一步按钮背景
     */
    private fun renderNextBg() {
        // Blue gradient once a category is chosen, grey otherwise.
        if (type != -1) {
            binding.tvNext.background = blueGradientShape()
        } else {
            binding.tvNext.background = roundShape(colorStr = "#E0E0E0")
        }
    }

    /**
     * 举报
     */
    private fun postReport() {
        // Loading is switched on here and switched off only in report's onFinish.
        baseNetLoading.postValue(true)
        postImgs { // 发送图片
            report() // 举报
        }
    }

    /**
     * 显示类型选择
     */
    private fun showTypePicker() {
        // The picker opens on the current category, or on the first entry ("其他") when none is
        // chosen yet.
        PopUtil.createOptionsPicker(
            requireContext(), "举报类型",
            OnOptionsSelectListener { optionsIndex, optionsIndex2, optionsIndex3, v ->
                type = optionsIndex

                // optionsIndex maps straight into typeList because typeList is the picker's only
                // column.
                binding.tvType.text = typeList[type]

                renderNextBg() // 下一步按钮背景
            }, options1Items = typeList, default1 = if (type < 0) 0 else type
        ).show()
    }

    /**
     * 依次上传图片
     */
    private fun postImgs(afterImgPost: () -> Unit) {
        // Drops the add-button placeholder so that only real images are uploaded.
        val list = imageList.filter { !it.isLastAddViewData() }

        // Each upload starts only in the success callback of the one before, so paths keep the
        // list order. For three images imageStr goes "a", then "a,b", then "a,b,c", and
        // afterImgPost runs after the last one. The other callback given to uploadFile also calls
        // afterImgPost.
        fun uploadImage(i: Int) {
            uploadFile(list[i].getImagePath().toString(), { afterImgPost.invoke() }, {
                if (i == 0) {
                    imageStr = it.path
                } else {
                    imageStr += ",${it.path}"
                }

                if (i == list.lastIndex) { // 是否为最后一个
                    afterImgPost.invoke()
                } else {
                    uploadImage(i + 1)
                }
            })
        }
        // With no images, report runs at once and imageStr keeps whatever value it already had.
        if (list.isNotEmpty()) {
            uploadImage(0)
        } else {
            afterImgPost.invoke()
        }
    }

    /**
     * 举报
     */
    private fun report() {
        http {
            setUrl("v1/reportUser")

            params["ruid"] = uID.toString()
            // The server codes are one-based: index 0 ("其他") is sent as 1, and index 5 is sent as
            // 6.
            params["type"] = (type + 1).toString()
            // A blank message is replaced by the category label, so type 2 sends "广告营销".
            params["msg"] = if (contentStr.isBlank()) typeList[type] else contentStr
            // The image parameter is left out entirely when nothing was uploaded.
            if (!imageStr.isBlank()) {
                params["image"] = imageStr
            }

            onSuccessWithMsg { res, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                // After a successful report the screen closes, following the toast.
                atySupportBack()
            }

            onFail { code, msg -> }

            // This runs after either outcome, so the loading state set in postReport is always
            // cleared.
            onFinish {
                baseNetLoading.postValue(false)
            }
        }
    }

}
