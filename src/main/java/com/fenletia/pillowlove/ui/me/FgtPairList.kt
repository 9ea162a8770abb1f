/*
 * Shows the user's matched pairs in a refreshable, pageable list. lazyInit wires the refresh and
 * load-more listeners, binds the RecyclerView to the shared dataSource and starts the first
 * request. getList posts to "v1/getMatchSuccess", parses the reply into PairListBean and either
 * replaces or appends the items. loadingHelper switches between loading, empty and content views
 * only on a fresh load.
 */
package com.fenletia.pillowlove.ui.me

import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtLikeListItemBinding
import com.fenletia.pillowlove.databinding.ItemMeMatchBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.plusWithComma
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

class FgtPairList : BaseBindingFragment<FgtLikeListItemBinding>() {
    override val layoutId = R.layout.fgt_like_list_item

    // 0第一次获取, 其他为最后一项的 id
    private var page = 0

    /**
     * Lazy so that binding.srl is read only after the view binding exists.
     */
    private val loadingHelper by lazy { StatusHelper(binding.srl) }
    private val dataSource by lazy { DataSource<YashaItem>() }

    private fun getList(loadMore: Boolean = false) {

        // Cursor paging: a load-more sends the id of the last loaded pair item; with none loaded
        // there is nothing to page from, so the load-more indicator is just closed.
        page = if (loadMore) dataSource.items.filterIsInstance<PairListBean.PairListItem>().lastOrNull()?.id
            ?: run { binding.srl.finishLoadMore(); return }
        else 0
        http {
            url = "v1/getMatchSuccess"
            params["page"] = page.toString()
            // Both the refresh and load-more indicators are closed here, whichever one started the
            // request.
            onFinish {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }
            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, PairListBean::class.java)
                // Only a fresh load clears the list and chooses the status view; a load-more
                // appends and leaves the view as it is.
                if (!loadMore) {
                    dataSource.clearAll()

                    if (bean.isEmpty()) loadingHelper.showEmptyView()
                    else loadingHelper.showContentView()
                }
                // The bean is itself a list of items, so it is added as a whole; an empty page
                // adds nothing.
                if (!bean.isEmpty()) dataSource.addItems(bean)

            }
            // A failed load-more keeps the loaded list; only a failed first load or refresh shows
            // the empty view with the failure message.
            onFail { _, msg ->
                if (!loadMore) {
                    loadingHelper.showEmptyView()
                    loadingHelper.changeEmptyInfo(msg = msg)
                }
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        with(binding.srl) {
            setOnRefreshListener { getList() }
            setOnLoadMoreListener { getList(loadMore = true) }
        }
        // The list is bound and the loading view shown before the first request, which later
        // switches to empty or content.
        renderRv()
        loadingHelper.showLoadingView()
        getList(false)
    }

    private fun renderRv() {
        binding.rv.linear(dataSource) {
            renderBindingItem<PairListBean.PairListItem, ItemMeMatchBinding> {
                viewBinding(ItemMeMatchBinding::inflate)
                onBind {

                    itemBinding.ivHeader.apply {
                        circleHeaderLoad(data.image)
                        onClick { FgtUserInfo.start(requireActivity(), data.uid) }
                    }
                    // Name and birthday are joined into one label.
                    itemBinding.tvName.text = plusWithComma(data.nick,data.birthday)
                    itemBinding.tvLocation.text = data.city

                    itemBinding.ivChat.onClick {
                        AtyChat.show(requireActivity(), data.uid, data.nick, data.image)
                    }
                }
            }
        }
    }

    /**
     * Gson reads the JSON array straight into this ArrayList subclass; each item's id is the
     * cursor that getList sends on load-more.
     */
    class PairListBean : ArrayList<PairListBean.PairListItem>() {

        data class PairListItem(
                var birthday: Int = 0,
                var city: String = "",
                var id: Int = 0,
                var image: String = "",
                @SerializedName("like_uid")
                var likeUid: Int = 0,
                var nick: String = "",
                var sex: Int = 0,
                var time: String = "",
                var uid: Int = 0
        ) : YashaItem
    }
}
