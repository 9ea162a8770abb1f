/*
 * Shows the user's blacklist as a paged list with pull-to-refresh, load-more and removal of
 * entries. lazyInit wires the refresh layout, binds the RecyclerView to dataSource, shows the
 * loading view and requests the first page. getList sends the id of the last loaded item as a
 * cursor; a refresh resets it to 0 and replaces the rows, while load-more appends. statusHelper
 * switches between loading, content and empty views, and removeBlack drops a row locally once the
 * server reports success.
 */
package com.fenletia.pillowlove.ui.me

import android.widget.Toast
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.BlackListBean
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtBlacklistBinding
import com.fenletia.pillowlove.databinding.ItemBlacklistBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.pageStatusAdapter.EmptyAdapter
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.circleHeaderLoad
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.ext.getNick
import solbevel.solution.utils.StatusHelper
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaDataSource
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear

class FgtBlacklist : BaseBindingFragment<FgtBlacklistBinding>() {
    override val titleStr: String
        get() = "黑名单"
    override val blackToolBar: Boolean
        get() = true
    override val showLeft: Boolean
        get() = true
    override val autoSetBackgroundColor: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.fgt_blacklist

    // id of the last loaded item, sent to the server as the paging cursor
    private var page = 0
    override fun lazyInit() {
        super.lazyInit()
        // Pull-to-refresh restarts from the first page.
        binding.srl.setOnRefreshListener { getList() }
        // Load-more continues from the id stored in page.
        binding.srl.setOnLoadMoreListener { getList(true) }
        renderRv()
        statusHelper.showLoadingView()
        getList()
    }

    private fun getList(loadMore: Boolean = false) {
        // A refresh sends cursor 0 so the server returns the list from its start.
        if (!loadMore) page = 0
        http {
            url = "v1/blackList"
            params["page"] = page.toString()
            onFinish {
                // Both indicators are ended because this block does not know which gesture started
                // the request.
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }
            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, BlackListBean::class.java)
                if (bean.isNotEmpty()) {
                    // If the last returned item has id 42, the next load-more sends page=42.
                    page = bean.last().id
                    // The old rows are cleared only once new rows have arrived, so a refresh
                    // replaces them.
                    if (!loadMore) dataSource.clearAll()
                    dataSource.addItems(bean)
                    statusHelper.showContentView()
                } else {
                    // An empty load-more result only means the end of the list, so the current
                    // rows stay visible.
                    if (!loadMore) statusHelper.showEmptyView()
                }
            }
            onFail { _, _ -> if (!loadMore) statusHelper.showEmptyView() }
        }
    }

    /**
     * Created lazily on first use in lazyInit, after binding exists; reloading from the empty view
     * requests the first page again.
     */
    private val statusHelper by lazy {
        StatusHelper(binding.srl).apply {
            register(StatusHelper.ViewType.EMPTY, EmptyAdapter(isBlackList = true))
            setOnReloadListener { getList() }
        }
    }
    private val dataSource by lazy { YashaDataSource() }
    private fun renderRv() {
        binding.rv.linear(dataSource) {
            YashaBindingItemDsl<BlackListBean.BlackListBeanItem, ItemBlacklistBinding>(
                getInflateMethod(ItemBlacklistBinding::class.java)
            ).apply {
                viewBinding(ItemBlacklistBinding::inflate)
                onBind {
                    itemBinding.ivHeader.circleHeaderLoad(data.image)
                    // The profile is opened with bUid, while removal sends the item's id.
                    itemBinding.ivHeader.onClick { FgtUserInfo.start(requireActivity(), data.bUid) }
                    itemBinding.tvDes.text = "${getNick(data.nick, 6)}，${data.age}"
                    itemBinding.root.onClick {
                        PopUtil.createBottomSheetDialog(requireContext(), listOf("移除黑名单"), { i ->
                            if (i == 0) removeBlack(data, position)
                        }).show()
                    }
                }
                // The row type is registered under the hash of the item class.
                prepare(BlackListBean.BlackListBeanItem::class.hashCode(), adapter)
            }
        }
    }

    private fun removeBlack(item: BlackListBean.BlackListBeanItem, pos: Int) {
        http {
            url = "v1/removeBlack"
            params["id"] = item.id.toString()
            onFinish { }
            onSuccessWithMsg { _, msg ->
                Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                // The row is removed locally, without reloading the list.
                dataSource.removeItem(item)
            }
        }
    }
}
