/*
 * Shows a paged, pull-to-refresh grid of gifts from the "v1/giftFromMe" endpoint, four per row.
 * lazyInit hooks refresh and load-more to getList, builds the grid and starts the first fetch.
 * getList parses each response into GiftFromMeBean, puts a full-width divider after every four
 * gifts and adds the result to the shared dataSource that the grid renders. Tapping a gift opens
 * its animation, and tapping an avatar opens that user's profile.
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

class FgtGiftFromMe : BaseBindingFragment<FgtGiftListItemBinding>() {

    override val layoutId get() = R.layout.fgt_gift_list_item

    /**
     * Paging cursor sent to the server: 0 asks for the first batch, and after that it holds the id
     * of the last item received, not a page number.
     */
    private var page = 0

    /**
     * Lazy so that binding.srl is read only after the view binding exists.
     */
    private val loadingHelper by lazy { StatusHelper(binding.srl) }
    private val dataSource by lazy { DataSource<YashaItem>() }

    override fun lazyInit() {
        super.lazyInit()

        binding.apply {

            srl.run {
                setOnRefreshListener { getList() }
                setOnLoadMoreListener { getList(true) }
            }
        }

        renderRv()

        loadingHelper.showLoadingView()
        getList()
    }

    private fun getList(loadMore: Boolean = false) {

        // A refresh restarts from cursor 0, and a load-more keeps the last cursor.
        if (!loadMore) page = 0

        http {
            url = "v1/giftFromMe"
            params["page"] = "$page"
            IS_SHOW_MSG = false

            // Stops both indicators whichever one started the request.
            onFinish { binding.srl.run { finishRefresh();finishLoadMore() } }

            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, GiftFromMeBean::class.java)

                // On refresh the old items are cleared first, and an empty first batch switches to
                // the empty view.
                if (!loadMore) {
                    dataSource.clearAll()
                    if (bean.isEmpty()) {
                        loadingHelper.showEmptyView()

                    } else {
                        page = bean.last().id
                        loadingHelper.showContentView()
                    }
                } else if (bean.isNotEmpty()) {
                    page = bean.last().id
                }

                val list = ArrayList<YashaItem>() //每4个礼物后加一条分割线
                // Example: 9 gifts give dividers before indexes 4 and 8, so 11 items. The index
                // restarts at 0 for each batch.
                bean.forEachIndexed { index, item ->
                    if (index % 4 == 0 && index != 0) list.add(FgtGiftForMe.GiftDivider())
                    list.add(item)
                }

                dataSource.addItems(list)
            }

            // A failed refresh shows the empty view, and in every case the failure message goes
            // into the empty info.
            onFail { code, msg ->
                if (!loadMore) loadingHelper.showEmptyView()
                loadingHelper.changeEmptyInfo(msg = msg)
            }
        }
    }


    private fun renderRv() {
        binding.rv.grid(dataSource) {
            // With 4 spans, the divider's gridSpanSize(4) below makes it fill a whole row.
            spanCount(4)

            renderBindingItem<GiftFromMeBean.GiftFromMeBeanItem, ItemMeGiftWallBinding> {
                viewBinding(ItemMeGiftWallBinding::inflate)
                onBind {

                    itemBinding.run {

                        ivGift.run {
                            // The gift image is a PNG bundled in the app assets, named from
                            // data.path through getPngName.
                            glideLoad(
                                "file:///android_asset/" + getPngName(data.path) + ".png",
                            )
                            onClick {
                                AnimationFromAssetsActivity.start(
                                    getSvgName(data.showPath)
                                )
                            }
                        }

                        tvGift.text = data.name

                        ivHeader.run {
                            circleHeaderLoad(data.image)
                            onClick {
                                // Opens the profile of the user in giveUid.
                                FgtUserInfo.start(requireActivity(), data.giveUid)
                            }
                        }

                        tvNick.text = data.nick
                    }
                }
            }


            renderBindingItem<FgtGiftForMe.GiftDivider, ItemMeGiftWallDividerBinding> {
                gridSpanSize(4)
            }
        }
    }


    /**
     * Subclassing ArrayList lets Gson parse the top-level JSON array straight into this type, and
     * SerializedName maps the snake_case keys.
     */
    class GiftFromMeBean : ArrayList<GiftFromMeBean.GiftFromMeBeanItem>() {

        data class GiftFromMeBeanItem(

            @SerializedName("gift_id")
            var giftId: Int = 0,

            @SerializedName("give_uid")
            var giveUid: Int = 0,
            var id: Int = 0,
            var image: String = "",
            var name: String = "",
            var nick: String = "",
            var path: String = "",
            @SerializedName("show_path")
            var showPath: String = "",
            var time: String = ""
        ) : YashaItem
    }
}
