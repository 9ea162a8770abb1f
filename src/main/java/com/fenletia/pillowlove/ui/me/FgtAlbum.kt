/*
 * Shows a user's album as a three-column grid of photos and videos, plus an add tile that picks an
 * image and uploads it. Results from v1/getAlbum go into one shared DataSource, which the grid
 * renders and the toolbar's edit toggle rebuilds in place. Pages are fetched by the id of the last
 * loaded item, so a refresh restarts from "0" and load-more continues from the tail. Edit mode
 * sets a delete flag on every item and hides the add tile, and a successful upload reloads the
 * first page.
 */
package com.fenletia.pillowlove.ui.me

import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.AlbumAdd
import com.fenletia.pillowlove.bean.AlbumListBean
import com.fenletia.pillowlove.data.UploadBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.databinding.ItemMeAlbumBinding
import com.fenletia.pillowlove.glide.GlideRoundTransform
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.base.mediaPicker.AtyMediaPicker
import com.fenletia.pillowlove.ui.base.viewer.MediaViewer
import com.fenletia.pillowlove.ui.base.viewer.ViewerItem
import com.fenletia.pillowlove.utils.A_MediaType
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.show
import com.fenletia.pillowlove.databinding.FgtAlbumBinding

import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

import solbevel.solution.delegate.fragmentArgument

import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.grid
import zlc.season.yasha.renderBindingItem

class FgtAlbum : BaseBindingFragment<FgtAlbumBinding>() {
    override val layoutId: Int = R.layout.fgt_album
    override val autoSetBackgroundColor: Boolean = true
    override val defaultBackgroundColorRes: Int = R.color.cwhite
    override val showLeft: Boolean = true
    override val leftRes: Int = R.drawable.btn_back_black
    override val blackToolBar: Boolean = true
    override val titleStr: String = "相册"
    override val rightStr: String = "编辑"
    /**
     * Does nothing when no album items are loaded. Otherwise it flips edit mode, writes the new
     * flag into each item and rebuilds the list, so every cell rebinds with the delete badge and
     * animation on or off. The add tile is left out while editing and appended again as the last
     * cell on leaving edit mode.
     */
    override val rightClick: () -> Unit = {
        val list = dataSource.items.filterIsInstance<AlbumListBean.AlbumListBeanItem>()
        if (list.isNotEmpty()) {
            isEditMode = !isEditMode
            list.forEach { it.showDelete = isEditMode }
            dataSource.clearAll()
            dataSource.addItems(list)
            if (isEditMode.not()) dataSource.addItem(AlbumAdd())
            binding.toolbar.tvRightToolbar.text = if (isEditMode) "完成" else "编辑"
        }
    }

    /**
     * Holds album items and add tiles; the grid, the edit toggle, paging, delete and upload all
     * read or rewrite this same list.
     */
    val dataSource: DataSource<YashaItem> by lazy { DataSource() }
    private var isEditMode = false
    /**
     * Drives the progress overlay; postValue lets network callbacks set it from any thread.
     */
    private val loading = MutableLiveData(false)

    /**
     * Set only through newInstance. uID is sent as the uid of each album request, and isSelf shows
     * the tip and selects the status filter.
     */
    var uID: String by fragmentArgument()
        private set
    var isSelf: Boolean by fragmentArgument()
        private set

    companion object {
        fun newInstance(uID: String, isSelf: Boolean = false) = FgtAlbum().apply {
            this.uID = uID
            this.isSelf = isSelf
        }
    }


    override fun lazyInit() {
        super.lazyInit()
        binding.tvTip.isVisible = isSelf
        loading.observe(viewLifecycleOwner) { binding.clPb.vgRoot.show(it) }
        renderRv()
        binding.srl.setOnRefreshListener { getAlbum() }
        binding.srl.setOnLoadMoreListener { getAlbum(true) }
        // The grid is rendered before the first request, so results have a renderer to bind into.
        getAlbum()
    }

    private fun renderRv() = binding.rvAlbum.grid(dataSource) {
        spanCount(3)
        renderBindingItem<AlbumListBean.AlbumListBeanItem, ItemMeAlbumBinding> {
            viewBinding(ItemMeAlbumBinding::inflate)
            onAttach {
                // three columns, each item keeps a 115:123 width-to-height ratio
                val layoutParams = itemBinding.clRoot.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Example: a 1080 px wide list on a density-3 screen gives (1080 - 36) / 3 = 348
                // px wide and 348 / 115 * 123 ≈ 372 px tall.
                layoutParams.width = (binding.rvAlbum.measuredWidth - requireActivity().dip(12)) / 3
                layoutParams.height = (layoutParams.width / 115f * 123f).toInt()
                itemBinding.clRoot.layoutParams = layoutParams
            }
            // Cells are recycled, so every flag is set on each bind, not only the ones that
            // change.
            onBind {
                if (data.showDelete) {
                    itemBinding.clRoot.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.delete_rotate
                        )
                    )
                } else {
                    // Without clearing, a recycled cell would keep its animation after edit mode
                    // ends.
                    if (itemBinding.clRoot.animation != null) itemBinding.clRoot.clearAnimation()
                }
                itemBinding.ivDelete.show(data.showDelete)
                itemBinding.ivDelete.onClick {
                    // On success this item is removed from the list, wherever it stands by then.
                    deleteAlbum(data, position)
                }
                itemBinding.iv.glideLoad(data.path) { transform(GlideRoundTransform()) }
                itemBinding.ivPlay.show(data.type == 2)
                itemBinding.ivAdd.show(false)
                itemBinding.ivAddMask.show(false)
                // Status 1 shows the image without the mask; status 0 adds the under-review label,
                // and status 2 adds the camera icon and the review-failed label.
                itemBinding.ivMask.show((data.status == 1).not())
                itemBinding.tvUnderReview.show(data.status == 0)
                itemBinding.ivCamera.show(data.status == 2)
                itemBinding.tvReviewFailed.show(data.status == 2)
                itemBinding.clRoot.onClick {
                    // Both the list and the index are taken over album items only, so the add tile
                    // never shifts the viewer's position. Type 1 opens as an image and any other
                    // type as a video.
                    MediaViewer.with(requireContext())
                        .setDataList(
                            dataSource.items.filterIsInstance<AlbumListBean.AlbumListBeanItem>()
                                .map {
                                    ViewerItem(
                                        if (it.type == 1) A_MediaType.IMAGE else A_MediaType.VIDEO,
                                        it.path
                                    )
                                }.toMutableList()
                        )
                        .setCurrent(dataSource.items.filterIsInstance<AlbumListBean.AlbumListBeanItem>().indexOf(data))
                        .show()
                }
            }
        }
        renderBindingItem<AlbumAdd, ItemMeAlbumBinding> {
            viewBinding(ItemMeAlbumBinding::inflate)
            onAttach {
                val layoutParams = itemBinding.clRoot.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.width = (binding.rvAlbum.measuredWidth - requireActivity().dip(12)) / 3
                layoutParams.height = (layoutParams.width / 115f * 123f).toInt()
                itemBinding.clRoot.layoutParams = layoutParams
            }
            onBind {
                // The add tile shares the album cell layout, so every album state is hidden and
                // only the add icon and its mask are shown.
                itemBinding.iv.show(false)
                itemBinding.ivAdd.show(true)
                itemBinding.ivAddMask.show(true)
                itemBinding.ivMask.show(false)
                itemBinding.tvUnderReview.show(false)
                itemBinding.ivCamera.show(false)
                itemBinding.tvReviewFailed.show(false)
                itemBinding.root.onClick {
                    AtyMediaPicker.pickImage(requireActivity()) {
                        // Only the first picked image is uploaded; an empty pick does nothing.
                        if (it.isNotEmpty()) uploadAlbum(it[0].realFilePath)
                    }
                }
            }
        }
    }

    /**
     * Deletes the entry on the server by its id; on failure the server message is shown as a toast
     * and the list stays as it was.
     */
    fun deleteAlbum(item: AlbumListBean.AlbumListBeanItem, pos: Int) {
        http {
            url = "v1/delAlbum"
            params["id"] = item.id.toString()
            onSuccess { dataSource.removeItem(item) }
            onFail { code, msg ->
                requireActivity().toast(msg)
            }
        }
    }

    /**
     * Paging cursor: "0" asks for the first page, and load-more sends the id of the last album
     * item, for example "57" when the tail item has id 57. It falls back to "0" when no album
     * items are loaded.
     */
    private var page = "0"
    private fun getAlbum(loadMore: Boolean = false) {
        loading.postValue(true)
        page = if (loadMore) {
            dataSource.items.filterIsInstance<AlbumListBean.AlbumListBeanItem>()
                .lastOrNull()?.id?.toString() ?: "0"
        } else {
            "0"
        }
        http {
            url = "v1/getAlbum"
            params["uid"] = uID
            params["page"] = page
            // Viewing one's own album sends status "0"; anyone else's sends "1".
            params["status"] = if (isSelf) "0" else "1"

            onFinish {
                // A list that is still empty after the request gets the add tile, so the user can
                // still upload.
                if (dataSource.items.isEmpty()) {
                    dataSource.addItem(AlbumAdd())
                    dataSource.notifySubmitList(true)
                }
                loading.postValue(false)
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }

            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, AlbumListBean::class.java)
                if (loadMore.not()) {
                    dataSource.clearAll()
                } else {
                    // On load-more a trailing add tile is dropped before appending, then
                    // re-added below outside edit mode, so it stays the last cell.
                    dataSource.items.lastOrNull()?.takeIf { it is AlbumAdd }
                        ?.let { dataSource.removeItem(it) }
                }
                dataSource.addItems(bean)
                // After a refresh the add tile is always appended; after load-more only outside
                // edit mode, which matches the toolbar toggle.
                if (loadMore.not() || isEditMode.not()) dataSource.addItem(AlbumAdd())
                dataSource.notifySubmitList()
            }
        }
    }

    /**
     * Runs two requests in sequence: uploadFile sends the local file and returns an UploadBean,
     * whose path is then registered through v1/uploadAlbum as type "1".
     */
    fun uploadAlbum(imgFilePath: String) {
        loading.postValue(true)
        fun setImg(uploadBean: UploadBean) {
            http {
                url = "v1/uploadAlbum"
                params["path"] = uploadBean.path
                params["type"] = "1"

                onFinish { loading.postValue(false) }

                onSuccessJustDataPart {
                    requireActivity().toast("上传成功")
                    // Reloads from the first page so the new entry shows up in the list.
                    getAlbum()
                }
            }
        }
        // The second argument hides the spinner. The trailing lambda hands the upload result to
        // setImg, which hides the spinner again in its own onFinish.
        uploadFile(imgFilePath, { loading.postValue(false) }) { setImg(it) }
    }
}
