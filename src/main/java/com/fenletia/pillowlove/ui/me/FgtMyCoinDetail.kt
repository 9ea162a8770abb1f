package com.fenletia.pillowlove.ui.me

import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtMyCoinDetailBinding
import com.fenletia.pillowlove.databinding.ItemMeCoinDetailBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import solbevel.solution.ext.moneyTrans
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaItem
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear

/**
 * Lists the user's pillow records in a paged list with pull-to-refresh and the current balance
 * shown above it.
 */
class FgtMyCoinDetail : BaseBindingFragment<FgtMyCoinDetailBinding>() {
    override val blackToolBar: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.fgt_my_coin_detail
    override val showLeft: Boolean
        get() = true
    override val titleStr: String
        get() = "明细"


    /**
     * This is the shape of the response data that netGson parses in getList; the defaults stand in
     * for any fields the response leaves out.
     */
    data class CoinRecordBean(
        var amount: Double = 0.0,
        var record: List<Record> = emptyList()
    ) {
        data class Record(
            var amount: String = "",//消耗枕头数量
            var id: Int = 0,//Id
            var msg: String = "",//描述：如 通话(昵称)xxx分钟
            var time: String = ""//枕头消耗时间
        ) : YashaItem
    }

    // id of the last loaded record, used as the paging cursor; 0 for the first page
    private var page = 0

    override fun lazyInit() {
        super.lazyInit()

        // The balance label follows the shared user info and stops updating when the view
        // lifecycle ends.
        UserInfoLiveData.getInstance().simpleObserver(viewLifecycleOwner) {
            binding.tvCoin.text = "我的枕头：${it.pillowAmountNice}"
        }

        renderRv()

        binding.srl.run {
            setOnRefreshListener {
                getList()
            }
            setOnLoadMoreListener {
                getList(true)
            }
        }

        // The loading view stays up until the first response picks the content view or the empty
        // view.
        loadingHelper.showLoadingView()
        getList()
    }


    private fun renderRv() {
        binding.rv.linear(dataSource) {
            val dsl = YashaBindingItemDsl<CoinRecordBean.Record, ItemMeCoinDetailBinding>(
                getInflateMethod(ItemMeCoinDetailBinding::class.java)
            )
            dsl.viewBinding(ItemMeCoinDetailBinding::inflate)

            dsl.onBind {
                itemBinding.tvNick.text = data.msg
                itemBinding.tvTime.text = data.time
                itemBinding.tvCoin.text = data.amount.moneyTrans()
            }
            // The hash of the Record class is used as this item type's key when the binding is
            // registered with the adapter.
            dsl.prepare(CoinRecordBean.Record::class.hashCode(), adapter)
        }

    }

    private val loadingHelper by lazy { StatusHelper(binding.srl) }
    private val dataSource by lazy { DataSource<YashaItem>() }

    /**
     * Refresh and load more share this request; the loadMore flag picks the cursor and decides
     * whether the list is replaced or appended to.
     */
    private fun getList(loadMore: Boolean = false) {
        page = 0
        if (loadMore) {
            // The cursor is taken from the last Record in the list, so if the last id is 57, "57"
            // is sent. If the list is empty, it falls back to 0, the same as a refresh.
            page = dataSource.items.filterIsInstance<CoinRecordBean.Record>().lastOrNull()?.id ?: 0
        }

        http {
            url = "v1/getPillowRecord"
            params["page"] = page.toString()
            // Both spinners are stopped whichever gesture started the request.
            onFinish {
                binding.srl.run {
                    finishRefresh()
                    finishLoadMore()
                }
            }
            onSuccessJustDataPart {
                val obj = netGson.fromJson(it, CoinRecordBean::class.java)

                // Only a refresh clears the list and picks a status view. A load more that returns
                // nothing adds no rows and leaves the view as it is.
                if (!loadMore) {
                    dataSource.clearAll()
                    if (obj.record.isEmpty()) {
                        loadingHelper.showEmptyView()
                    } else {
                        loadingHelper.showContentView()
                    }

                }

                dataSource.addItems(obj.record)

            }
            // A failed load more keeps the rows already shown. A failed refresh shows the empty
            // view with the server message but does not clear the list.
            onFail { code, msg ->
                if (!loadMore) {
                    loadingHelper.showEmptyView()
                    loadingHelper.changeEmptyInfo(msg = msg)
                }
            }
        }
    }

}
