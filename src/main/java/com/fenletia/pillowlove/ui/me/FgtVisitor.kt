/*
 * Shows a paged list of the user's profile visitors and hides who they are unless the user is a
 * diamond VIP. lazyInit wires pull-to-refresh and load-more on srl to getList, sets up the upgrade
 * button and the list renderer, then observes UserInfoLiveData. Each user-info update stores the
 * VIP flag, shows the loading view and reloads the first page. getList replaces or appends items
 * in dataSource, and the renderer reads isDiamondVip at bind time to decide how each row looks.
 */
package com.fenletia.pillowlove.ui.me

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtMeVisitorBinding
import com.fenletia.pillowlove.databinding.ItemMeVisitorBinding
import com.fenletia.pillowlove.glide.BlurTransformation
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.glideLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

/**
 * @Description: 访客界面
 */
class FgtVisitor : BaseBindingFragment<FgtMeVisitorBinding>() {
    override val layoutId: Int get() = R.layout.fgt_me_visitor
    override val blackToolBar: Boolean get() = true
    override val showLeft: Boolean get() = true
    override val titleStr: String get() = "访客"
    override val autoSetBackgroundColor: Boolean get() = true

    private val loadingHelper by lazy { StatusHelper(binding.srl) }
    private val dataSource by lazy { DataSource<YashaItem>() }
    /**
     * Changed only by the user-info observer, just before a fresh first-page load, so reloaded
     * rows are bound with the current value.
     */
    private var isDiamondVip = false

    override fun lazyInit() {
        super.lazyInit()

        binding.srl.setOnRefreshListener {
            getList()
        }
        binding.srl.setOnLoadMoreListener {
            getList(true)
        }
        binding.tvUpgrade.also {
            it.background = blueGradientShape()
            it.onClick {
                start(FgtDiamondVip())
            }
        }

        // The list is attached to dataSource before the observer below can start a load.
        renderRv()

        UserInfoLiveData.getInstance().simpleObserver(viewLifecycleOwner) {
            isDiamondVip = it.isDiamondVip
            loadingHelper.showLoadingView()
            getList()
        }
    }

    /**
     * Paging cursor sent to the server: 0 for the first page, otherwise the id of the last loaded
     * visitor.
     */
    private var page = 0

    /**
     * For example, if the last loaded visitor has id 57, load-more sends page "57". If the source
     * is empty, 0 is sent even on load-more.
     */
    private fun getList(loadMore: Boolean = false) {
        // When loading more, the id of the last visitor serves as the paging cursor
        page = if (loadMore && dataSource.itemSize() != 0) {
            (dataSource.items.filterIsInstance<MeVisitorBean.MeVisitorItem>()).last().id
        } else {
            0
        }
        http {
            url = "v1/getVisitorList"
            params.put("page", page.toString())
            // Both indicators are stopped because this request may have come from either refresh
            // or load-more.
            onFinish {
                binding.srl.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }
            onSuccessJustDataPart {
                val list = netGson.fromJson(it, MeVisitorBean::class.java)
                // An empty load-more reply leaves the shown list as it is. Only an empty first
                // page switches to the empty view.
                if (list.isEmpty()) {
                    if (!loadMore) {
                        // 初始化是空
                        loadingHelper.showEmptyView()
                    }
                } else {
                    // A first-page load clears the old items so that a refresh replaces the list
                    // instead of appending to it.
                    if (!loadMore) {
                        // 初始化不显示多余的
                        binding.tvUpgrade.show(!isDiamondVip)
                        loadingHelper.showContentView()
                        dataSource.clearAll()
                    }
                    dataSource.addItems(list)
                }
            }
            // Any failure shows the empty view, whether it was a refresh or a load-more.
            onFail { code, msg ->
                loadingHelper.showEmptyView()
            }
        }
    }

    private fun renderRv() {
        binding.rv.linear(dataSource) {
            renderBindingItem<MeVisitorBean.MeVisitorItem, ItemMeVisitorBinding> {
                viewBinding(ItemMeVisitorBinding::inflate)
                onBind {
                    itemBinding.ivHeader.apply {
                        // Non-VIP users see each avatar circle-cropped and blurred. VIPs see it
                        // circle-cropped only.
                        glideLoad(data.image) {
                            if (!isDiamondVip) {
                                transform(CircleCrop(), BlurTransformation(itemBinding.ivHeader.context))
                            } else {
                                circleCrop()
                            }
                        }
                    }
                    // Name and visit time are blank for non-VIPs, who see the rounded placeholder
                    // views instead.
                    itemBinding.tvName.text = if (isDiamondVip) data.nick else ""
                    itemBinding.vName.apply {
                        background = roundShape(12f, "#F0F0F0")
                        show(!isDiamondVip)
                    }
                    itemBinding.tvLocation.text = if (isDiamondVip) data.time else ""
                    itemBinding.vLocation.apply {
                        background = roundShape(12f, "#F5F5F5")
                        show(!isDiamondVip)
                    }
                    itemBinding.tvNum.text = "来访${data.num}次"
                    // Tapping a row opens the visitor's profile only for VIPs. For everyone else
                    // the tap does nothing.
                    itemBinding.root.onClick {
                        if (isDiamondVip) {
                            FgtUserInfo.start(requireActivity(), data.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Extends ArrayList so that Gson can read the JSON array reply straight into it.
     */
    class MeVisitorBean : ArrayList<MeVisitorBean.MeVisitorItem>() {
        data class MeVisitorItem(
            val id: Int = 0,
            val image: String = "",
            val nick: String = "",
            val time: String = "",
            val num: Int = 0,
            val birthday: Int = 0,
        ) : YashaItem
    }
}
