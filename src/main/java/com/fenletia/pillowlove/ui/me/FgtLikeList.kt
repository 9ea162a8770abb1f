/*
 * Shows a paged list of the users that the current user likes, fetched from "v1/getILike" into a
 * DataSource that a linear RecyclerView renders. lazyInit wires the refresh layout's
 * pull-to-refresh and load-more to getList, attaches the list and starts the first fetch. On a
 * refresh, getList replaces the list and switches the status view, while on load-more it only
 * appends. Each row shows avatar, name and city, and opens the profile or gift screen.
 */
package com.fenletia.pillowlove.ui.me

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtLikeListItemBinding
import com.fenletia.pillowlove.databinding.ItemMeLikeBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.gift.AtySendGift
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.plusWithComma
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

class FgtLikeList : BaseBindingFragment<FgtLikeListItemBinding>() {

    /**
     * Created on first use in lazyInit, once binding.srl exists.
     */
    private val loadingHelper: StatusHelper by lazy {
        StatusHelper(binding.srl)
    }

    override val layoutId get() = R.layout.fgt_like_list_item

    override fun lazyInit() {
        super.lazyInit()
        binding.srl.run {
            setOnRefreshListener {
                getList()
            }
            setOnLoadMoreListener {
                getList(true)
            }
        }

        renderRv()

        // The loading view stays up until the first response swaps it for content or the empty
        // view.
        loadingHelper.showLoadingView()
        getList()
    }

    /**
     * Not a page count: it is sent as the cursor, for example 57 when the last loaded item has id
     * 57, or 0 on refresh.
     */
    private var page = 0

    /**
     * Load-more takes the last loaded MineLikeBeanItem; with none in dataSource it only stops the
     * spinner. A refresh always restarts from 0.
     */
    private fun getList(loadMore: Boolean = false) {
        // Loading more continues from the id of the last loaded item
        page = if (loadMore) {
            (dataSource.items
                .filterIsInstance<MineLikeBean.MineLikeBeanItem>().lastOrNull() ?: run {
                // Returning here skips the request, so onFinish never runs and the spinner must be
                // stopped here.
                binding.srl.finishLoadMore()
                return
            }).id
        } else
            0

        http {
            url = "v1/getILike"
            params += "page" to page.toString()

            // Runs after success or failure and stops both spinners, whichever one started.
            onFinish {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }

            onSuccessJustDataPart {
                val pageBean = netGson.fromJson(it, MineLikeBean::class.java)

                if (!loadMore) {
                    if (pageBean.isEmpty()) {
                        loadingHelper.showEmptyView()
                    } else {
                        // The old rows are cleared only when the refresh returned items, so the
                        // addItems below replaces them.
                        dataSource.clearAll()
                        loadingHelper.showContentView()
                    }
                }

                // An empty load-more page adds nothing and leaves the status view unchanged.
                if (pageBean.isNotEmpty())
                    dataSource.addItems(pageBean)
            }

            onFail { _, msg ->
                if (!loadMore) {
                    loadingHelper.showEmptyView()
                    loadingHelper.changeEmptyInfo(msg = msg)
                }
            }
        }
    }

    private val dataSource: DataSource<YashaItem> by lazy {
        DataSource<YashaItem>()
    }

    private fun renderRv() {
        binding.rv.linear(dataSource) {
            // Only MineLikeBeanItem entries in dataSource get this row layout.
            renderBindingItem<MineLikeBean.MineLikeBeanItem, ItemMeLikeBinding> {
                viewBinding(ItemMeLikeBinding::inflate)
                onBind {
                    itemBinding.ivHeader.run {
                        circleHeaderLoad(data.image)
                        onClick {
                            FgtUserInfo.start(requireActivity(), data.uid)
                        }
                    }
                    itemBinding.tvName.text = plusWithComma(data.nick, data.birthday)
                    itemBinding.tvLocation.text = data.city

                    itemBinding.ivGift.onClick {
                        AtySendGift.start(requireActivity(), data.uid)
                    }
                }
            }

        }
    }

    /**
     * Extending ArrayList lets Gson parse the top-level JSON array directly, and the all-default
     * constructor fills in values for absent keys.
     */
    class MineLikeBean : ArrayList<MineLikeBean.MineLikeBeanItem>() {
        data class MineLikeBeanItem(
            var id: Int = 0,
            var image: String = "",
            var nick: String = "",
            var sex: Int = 0,
            var birthday: Int = 0,
            var city: String = "",
            var time: String = "",
            var uid: Int = 0
        ) : YashaItem
    }
}
