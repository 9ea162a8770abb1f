/*
 * Shows the gifts the user has received as a four-column grid wall, with pull-to-refresh and
 * load-more paging. On its lazy init the fragment wires the refresh layout, registers the grid
 * renderers, shows a loading view and fetches the first page. Each response is parsed into gift
 * items, a divider row is inserted between groups of four, and the items are appended to a data
 * source that the grid observes. The paging cursor is the id of the last item received, and a
 * refresh resets it to zero.
 */
package com.fenletia.pillowlove.ui.me

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtGiftListItemBinding
import com.fenletia.pillowlove.databinding.ItemMeGiftWallBinding
import com.fenletia.pillowlove.databinding.ItemMeGiftWallDividerBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.gift.AnimationFromAssetsActivity
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.getPngName
import com.fenletia.pillowlove.utils.getSvgName
import com.fenletia.pillowlove.utils.glideLoad
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.grid
import zlc.season.yasha.renderBindingItem

/**
 * Description:收到的gift
 */
class FgtGiftForMe : BaseBindingFragment<FgtGiftListItemBinding>() {
    /**
     * Extends ArrayList so the JSON array can be parsed straight into this type.
     */
    class GiftForMeBean : ArrayList<GiftForMeBean.GiftForMeItem>() {
        data class GiftForMeItem(
            @SerializedName("gift_id")
            var giftId: Int = 0,
            var id: Int = 0,
            var image: String = "",
            var name: String = "",
            var nick: String = "",
            var path: String = "",
            @SerializedName("show_path")
            var showPath: String = "",
            var time: String = "",
            var uid: Int = 0
        ):YashaItem
    }

    class GiftDivider : YashaItem

    /**
     * Sent as the page parameter: zero asks for the first page, otherwise it holds the id of the
     * last item received.
     */
    var page = 0
    /**
     * Lazy because binding is only usable once the view exists.
     */
    private val loadingHelper by lazy { StatusHelper(binding.srl) }
    override fun lazyInit() {
        super.lazyInit()
        binding.srl.apply {
            setOnRefreshListener { getList() }
            setOnLoadMoreListener { getList(true) }
        }
        renderRv()
        loadingHelper.showLoadingView()
        getList()
    }

    private val dataSource by lazy { DataSource<YashaItem>() }

    /**
     * With loadMore false the cursor is reset and the list is replaced; with true, results are
     * appended.
     */
    private fun getList(loadMore: Boolean = false) {
        if (!loadMore) page = 0
        http {
            url = "v1/giftForMe"
            params["page"] = "$page"
            IS_SHOW_MSG = false
            // Both indicators are stopped, since either a refresh or a load-more may have started
            // this request.
            onFinish {
                binding.srl.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }

            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, GiftForMeBean::class.java)
                if (!loadMore) {
                    dataSource.clearAll()
                    if (bean.isEmpty()) {
                        loadingHelper.showEmptyView()
                    } else {
                        // For example, if the last gift has id 57, the next load-more sends
                        // page=57.
                        page = bean.last().id
                        loadingHelper.showContentView()
                    }
                } else if (bean.isNotEmpty()) {
                    page = bean.last().id
                }

                // a full-width divider after every 4 gifts
                val list = arrayListOf<YashaItem>()
                // Ten gifts give gifts 0 to 3, a divider, gifts 4 to 7, a divider, then gifts 8
                // and 9, so twelve entries. Indexing restarts for each response, so no divider is
                // placed before the first item of a batch.
                bean.forEachIndexed { index, item  ->
                    if (index % 4 == 0 && index != 0) list.add(GiftDivider())
                    list.add(item)
                }

                dataSource.addItems(list)
            }
            // Only a refresh failure swaps the screen to the empty view with the server message. A
            // failed load-more keeps the items already shown.
            onFail { code, msg ->
                if (!loadMore){
                    loadingHelper.showEmptyView()
                    loadingHelper.changeEmptyInfo( msg= msg)
                }

            }

        }
    }

    private fun renderRv() {
        binding.rv.grid(dataSource) {
            spanCount(4)
            renderBindingItem<GiftForMeBean.GiftForMeItem, ItemMeGiftWallBinding> {
                viewBinding(ItemMeGiftWallBinding::inflate)

                onBind {
                    itemBinding.apply {
                        // The gift image is read from a bundled asset whose name is derived from
                        // path.
                        ivGift.glideLoad("file:///android_asset/${data.path.getPngName()}.png")
                        ivGift.onClick {
                            AnimationFromAssetsActivity.start(data.showPath.getSvgName())
                        }
                        tvGift.text = data.name
                        ivHeader.circleHeaderLoad(data.image)
                        ivHeader.onClick {
                            FgtUserInfo.start(requireActivity(), data.uid)
                        }
                        tvNick.text = data.nick
                    }
                }

            }

            renderBindingItem<GiftDivider, ItemMeGiftWallDividerBinding> {
                // Spanning all four columns makes the divider fill a whole row.
                gridSpanSize(4)
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.fgt_gift_list_item
    }
}
