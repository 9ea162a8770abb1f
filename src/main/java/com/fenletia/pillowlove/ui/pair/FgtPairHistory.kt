/*
 * Shows a paged list of past matches loaded from "v1/pastAppointment". lazyInit wires
 * pull-to-refresh and load-more to getList, and each user-info emission recomputes needUpgrade,
 * shows the loading view and reloads the first page. getList sends a cursor, parses the data part
 * into PairHistoryBean, then either replaces or appends the adapter's rows while switching
 * StatusHelper between its empty and content views. For users who are neither VIP nor diamond VIP,
 * the adapter blurs avatars and covers name and time with placeholder shapes. Tapping an avatar
 * opens either the upgrade dialog or the matched user's profile.
 */
package com.fenletia.pillowlove.ui.pair

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.annotations.SerializedName
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtPairHistoryBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.ShowVipUpgrade
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper

class FgtPairHistory : BaseBindingFragment<FgtPairHistoryBinding>() {
    override val showLeft: Boolean
        get() = true
    override val leftRes: Int
        get() = R.drawable.btn_back_black
    override val titleStr: String
        get() = "匹配历史"
    override val titleStrColor: Int
        get() = Color.BLACK
    override val layoutId: Int
        get() = R.layout.fgt_pair_history

    /**
     * Lazy so that binding exists before srl is wrapped; it swaps srl between its loading, empty
     * and content states.
     */
    private val statusHelper by lazy { StatusHelper(binding.srl) }
    private val rvAdapter by lazy { RvAdapter() }
    /**
     * Set only by the user-info observer; it drives the upgrade button's visibility and what an
     * avatar tap does.
     */
    var needUpgrade = false
    private var page = 0

    override fun lazyInit() {
        super.lazyInit()

        binding.run {
            srl.setOnRefreshListener {
                getList()
            }

            srl.setOnLoadMoreListener {
                getList(true)
            }

            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = rvAdapter
            tvUpgrade.onClick {
                ShowVipUpgrade.showVipUpgradeDlg()
            }
        }

        // Runs on every user-info change, not just once, so a VIP status change resets the list to
        // loading and refetches page 0.
        UserInfoLiveData.instance.observe(viewLifecycleOwner) {
            needUpgrade = !it.isDiamondVip && !it.isVip
            binding.tvUpgrade.show(needUpgrade)
            statusHelper.showLoadingView()
            getList()
        }
    }

    private fun getList(loadMore: Boolean = false) {

        // Paging continues from the id of the last loaded item
        if (loadMore) {
            // With no rows loaded the cursor falls back to 0, the same value a refresh sends; if
            // the last row has id 57, the request carries page "57".
            page = rvAdapter.data.lastOrNull()?.id ?: 0
        } else {
            page = 0
        }

        http {
            url = "v1/pastAppointment"
            params["page"] = page.toString()
            // Both indicators are stopped whatever started the request, so the layout never stays
            // spinning after success or failure.
            onFinish {
                binding.srl.run {
                    finishRefresh()
                    finishLoadMore()
                }
            }
            onSuccessJustDataPart {
                // A parse error is logged and treated as an empty result, which on a first-page
                // load shows the empty view.
                var list = try {
                    netGson.fromJson(it, FgtPairHistory.PairHistoryBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }

                // Only a first-page load changes the status view; load-more results are appended
                // as they are, even when empty.
                if (loadMore.not()) {
                    if (list.isEmpty()) {
                        statusHelper.showEmptyView()
                    } else {
                        statusHelper.showContentView()
                    }
                    rvAdapter.setList(list)
                } else {
                    rvAdapter.addData(list)
                }
            }
            // A failed load-more leaves the current rows and view alone, while a failed first-page
            // load shows the empty view with the server message s.
            onFail { _, s ->
                if (loadMore.not()) {
                    statusHelper.showEmptyView()
                    statusHelper.changeEmptyInfo(msg = s)
                }
            }
        }
    }

    private inner class RvAdapter :
        BaseQuickAdapter<FgtPairHistory.PairHistoryBean.PairHistoryBeanItem, BaseViewHolder>(
            R.layout.item_pair_history
        ) {
        /**
         * Reads VIP status from the LiveData at bind time, so rows bound before a status change
         * keep their old look until they are rebound.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: FgtPairHistory.PairHistoryBean.PairHistoryBeanItem
        ) {
            // Details are only revealed to VIP or diamond VIP users
            val isShow = UserInfoLiveData.instance.value?.isDiamondVip == true || UserInfoLiveData.instance.value?.isVip == true
            val iv = holder.itemView.findViewById<ImageView>(R.id.iv)
            // The avatar is blurred exactly when details are hidden, so it still gives a hint of
            // the match.
            iv.circleHeaderLoad(item.image, needBlur = !isShow)
            iv.onClick {
                if (needUpgrade) {
                    ShowVipUpgrade.showVipUpgradeDlg()
                } else {
                    FgtUserInfo.start(requireActivity(), item.matchUid)
                }
            }
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = if (isShow) item.nick else ""
            holder.itemView.findViewById<TextView>(R.id.tv_time).text = if (isShow) item.time else ""


            // The three placeholder views are shown only when details are hidden, covering the
            // avatar, name and time. They use roundShape(65f) for the avatar cover and 12f for the
            // text bars.
            holder.itemView.findViewById<View>(R.id.v_iv).visibility = if (isShow) View.GONE else View.VISIBLE
            holder.itemView.findViewById<View>(R.id.v_iv).background = roundShape(65f)
            holder.itemView.findViewById<View>(R.id.v_name).visibility =
                if (isShow) View.GONE else View.VISIBLE
            holder.itemView.findViewById<View>(R.id.v_name).background = roundShape(12f)
            holder.itemView.findViewById<View>(R.id.v_time).visibility =
                if (isShow.not()) View.VISIBLE else View.GONE
            holder.itemView.findViewById<View>(R.id.v_time).background = roundShape(12f)
        }

    }

    /**
     * Subclassing ArrayList lets Gson read a JSON array straight into this class. The
     * SerializedName keys map the server's snake_case fields onto camelCase properties.
     */
    class PairHistoryBean : ArrayList<PairHistoryBean.PairHistoryBeanItem>() {
        data class PairHistoryBeanItem(
            var birthday: Int = 0,
            @SerializedName("end_time")
            var endTime: String = "",
            var hot: Int = 0,
            var id: Int = 0,
            var image: String = "",
            @SerializedName("match_uid")
            var matchUid: Int = 0,
            var nick: String = "",
            var sex: Int = 0,
            var status: Int = 0,
            var time: String = "",
            @SerializedName("video_time")
            var videoTime: Int = 0,
            @SerializedName("voice_time")
            var voiceTime: Int = 0
        )
    }
}
