/*
 * Shows a gift ranking screen, either the wealth board or the charm board depending on the
 * showRich argument. After lazy initialisation, and again on each pull-to-refresh, getInfo
 * requests "v1/getGiftRanking" and parses the response into RankBean. The first three entries go
 * to the podium views through renderTop3, and the rest fill a RecyclerView whose rows are numbered
 * from 4. Tapping a podium avatar or a list row opens FgtUserInfo with that entry's id.
 */
package com.fenletia.pillowlove.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtHomeRankBinding
import com.fenletia.pillowlove.glide.GlideCircleWithBorder
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.roundShape
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.fragmentArgument
import solbevel.solution.ext.getNick

class FgtRank : BaseBindingFragment<FgtHomeRankBinding>() {


    companion object {
        /**
         * Defaults to the wealth board when the cached user's sex is 2; when userInfo is null the
         * comparison is false, so the charm board is shown.
         */
        fun newInstance(showRich: Boolean = CommonInfo.userInfo?.sex == 2) = FgtRank().apply { this.showRich = showRich }
    }

    private var page = 0
    /**
     * The setter is private, so the value can only be chosen through newInstance.
     */
    var showRich by fragmentArgument<Boolean>()
        private set


    override val layoutId: Int get() {
        return R.layout.fgt_home_rank
    }

    /**
     * Returns false because this fragment configures its own transparent status bar in
     * onViewCreated.
     */
    override val needSetStatusBarByBase: Boolean get() {
        return false
    }

    override val titleStr: String get() {
        return if (showRich) "财富榜" else "魅力榜"
    }

    override val showLeft: Boolean get() {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置状态栏
        UltimateBarX.with(this)
            .transparent()
            .light(true)
            .applyStatusBar()
        // Because the status bar is transparent, the toolbar is padded down by its height so it
        // isn't drawn under the bar.
        UltimateBarX.addStatusBarTopPadding(binding.toolbar.toolbar)
    }


    /**
     * renderRv runs before getInfo so the adapter is attached before any data arrives; with
     * load-more disabled, getInfo is only ever called with loadMore = false here.
     */
    override fun lazyInit() {
        super.lazyInit()
        renderRv()
        getInfo()
        binding.srl.apply {
            setOnRefreshListener {
                getInfo()
            }
            setEnableLoadMore(false)
        }
    }

    private val rvAdapter by lazy { RvAdapter() }

    private fun getInfo(loadMore: Boolean = false) {
        // When loading more, the id of the last loaded entry serves as the page value; otherwise
        // it resets to 0.
        page = if (loadMore) rvAdapter.data.lastOrNull()?.id?:0 else 0
        http {
            url = "v1/getGiftRanking"
            params["type"] = if (showRich) "wealth" else "charm"
            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, RankBean::class.java)
                if (!loadMore) {
                    val list = mutableListOf<RankBean.Rank>()
                    // Splits the ranking, e.g. 10 entries give indices 0–2 to the podium and 3–9
                    // (7 rows) to the list; exactly 3 entries leave the list empty; 1 or 2 entries
                    // all go to the podium.
                    val winList = if (bean.list.isNotEmpty()) {
                        if (bean.list.size >= 3) {
                            try {
                                list.addAll(bean.list.subList(3, bean.list.size))
                            } catch (e: Exception) {
                                list.addAll(bean.list)
                            }
                            bean.list.subList(0, 3)
                        } else {
                            bean.list
                        }
                    } else {
                        listOf()
                    }
                    renderTop3(winList)
                    // setList replaces the whole list on refresh, while addData below appends to
                    // it.
                    rvAdapter.setList(list)
                } else {
                    rvAdapter.addData(bean.list)
                }
            }

            onFinish {
                // Ends both the refresh and load-more indicators so the SwipeRefresh layout
                // doesn't stay stuck spinning.
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()

            }
        }
    }

    /**
     * 设置前三榜单信息
     */
    fun renderTop3(list: List<RankBean.Rank>) {

        // An empty ranking leaves the podium views showing whatever they last displayed.
        if (list.isEmpty()) {
            return
        }
        // One rounded translucent background is shared by all three name labels.
        val bg = (13f.roundShape("#85FFFFFF"))

        binding.ivFirstHeader.apply {
            Glide.with(this)
                .load(list[0].image)
                .placeholder(R.drawable.icon_header_placeholder)
                .transform(GlideCircleWithBorder(requireActivity().dip(4f), Color.parseColor("#FFFACD2E")))
                .into(this)

            onClick {
                FgtUserInfo.start(requireActivity(), list[0].id)
            }
        }
        binding.tvPeople1.apply {
            background = bg
            text = list[0].nick.getNick()
        }
        binding.tvNum1.text = list[0].amount.toString()
        // Each return stops filling once the list runs out, so a 2-entry list fills places one and
        // two and leaves place three as it was.
        if (list.size < 2) {
            return
        }
        binding.ivFirstHeader2.apply {
            Glide.with(this)
                .load(list[1].image)
                .placeholder(R.drawable.icon_header_placeholder)
                .transform(GlideCircleWithBorder(requireActivity().dip(3.5f), Color.parseColor("#FFC4D4E3")))
                .into(this)
            onClick {
                FgtUserInfo.start(requireActivity(), list[1].id)
            }
        }
        binding.tvPeople2.apply {
            background = bg
            text = list[1].nick.getNick()
        }
        binding.tvNum2.apply {
            text = list[1].amount.toString()
        }
        // Place three is filled only when exactly three entries are passed, which is the most
        // getInfo ever passes.
        if (list.size != 3) {
            return
        }

        binding.ivFirstHeader3.apply {
            Glide.with(this)
                .load(list[2].image)
                .placeholder(R.drawable.icon_header_placeholder)
                .transform(GlideCircleWithBorder(requireActivity().dip(3f), Color.parseColor("#FFF6A871")))
                .into(this)
            onClick {
                FgtUserInfo.start(requireActivity(), list[2].id)
            }
        }
        binding.tvPeople3.apply {
            background = bg
            text = list[2].nick.getNick()
        }
        binding.tvNum3.apply {
            text = list[2].amount.toString()
        }
    }

    private fun renderRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = rvAdapter
    }

    /**
     * All fields have defaults, so the class has a no-arg constructor and Gson leaves missing JSON
     * fields at empty or 0.
     */
    data class RankBean(
        var list: List<Rank> = emptyList(),
        var self: Self = Self()
    ) {
        data class Rank(
            var amount: Int = 0,
            var id: Int = 0,
            var image: String = "",
            var nick: String = ""
        )

        data class Self(
            var amount: Int = 0,
            var index: Int = 0
        )
    }


    /**
     * Declared inner so convert can call the fragment's requireActivity.
     */
    inner class RvAdapter : BaseQuickAdapter<RankBean.Rank, BaseViewHolder>(R.layout.item_home_rank) {
        override fun convert(holder: BaseViewHolder, item: RankBean.Rank) {
            holder.itemView.onClick {
                FgtUserInfo.start(requireActivity(), item.id)
            }
            // Adds 4 because ranks 1–3 sit on the podium, so the first row (index 0) shows "4";
            // indexOf finds the item by data-class equality.
            holder.getView<TextView>(R.id.tv_item_sort).text = (data.indexOf(item) + 4).toString()
            holder.getView<ImageView>(R.id.iv_item_header).circleHeaderLoad(item.image)
            holder.getView<TextView>(R.id.tv_item_name).text = item.nick
            holder.getView<TextView>(R.id.tv_item_num).text = item.amount.toString()
        }

    }
}
