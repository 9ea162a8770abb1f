/*
 * Shows a paged list of users who liked the current user, and lets the user like, dismiss or chat
 * with each of them depending on diamond VIP status. Each user-info emission stores the VIP flag
 * and reloads the list. getList fills dataSource from the server, and renderRv binds each item.
 * Like and dismiss actions go through setLikeStatus, and on success they swap in a copied item
 * with a new likeStatus. The item's diff callbacks then rebind only the buttons.
 */
package com.fenletia.pillowlove.ui.me

import android.view.View
import androidx.annotation.Keep
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtLikeListItemBinding
import com.fenletia.pillowlove.databinding.ItemMeLikeMeBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.blueGradientShape
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.plusWithComma
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.sange.Differ
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

class FgtLikeMeList : BaseBindingFragment<FgtLikeListItemBinding>() {
    // The server pages by the id of the last loaded item.
    private var page = 0

    /**
     * Wraps the refresh layout and switches it between the loading, empty and content states
     * during first-page loads.
     */
    private val loadingHelper: StatusHelper by lazy { StatusHelper(binding.srl) }

    /**
     * Gives the base fragment its progress overlay; setLikeStatus posts true and then false to
     * baseNetLoading around its request.
     */
    override val baseNetLoadingProgressView: View get() {
        return binding.clPb.vgRoot
    }

    /**
     * Holds the single list that paging appends to and that like actions update in place.
     */
    private val dataSource: DataSource<YashaItem> by lazy { DataSource<YashaItem>() }

    override fun lazyInit() {
        super.lazyInit()

        with(binding) {
            tvUpgrade.background = blueGradientShape()
            tvUpgrade.onClick {
                start(FgtDiamondVip())
            }

            // A pull-to-refresh restarts from the first page, while load-more pages from the last
            // item's id.
            srl.setOnRefreshListener { getList() }
            srl.setOnLoadMoreListener { getList(true) }
        }

        renderRv()

        // Fires on every user-info emission, so a change in VIP status reloads from the first
        // page. isDiamondVip is set before the fetch so that the rebound items use the new value.
        UserInfoLiveData.simpleObserver(viewLifecycleOwner) {
            isDiamondVip = it.isDiamondVip
            loadingHelper.showLoadingView()
            getList()
        }
    }

    /**
     * Read at bind time, so rows already on screen only reflect a change after a rebind.
     */
    private var isDiamondVip = false

    private fun renderRv() {
        binding.rv.linear(dataSource) {
            renderBindingItem<LikeMeListBean.LikeMeListBeanItem, ItemMeLikeMeBinding> {
                viewBinding(ItemMeLikeMeBinding::inflate)

                // Shared by onBind and onBindPayload so a status change updates only the buttons.
                // For example, a VIP item with likeStatus 0 shows like and dismiss; after a
                // successful like it becomes 1, which hides both and shows chat.
                val render = { data: LikeMeListBean.LikeMeListBeanItem, itemBinding: ItemMeLikeMeBinding, _: Int ->
                    when (data.likeStatus) {
                        0 -> {
                            itemBinding.ivLike.show(isDiamondVip)
                            itemBinding.ivNotLike.show(isDiamondVip)
                            itemBinding.ivChat.show(false)
                            itemBinding.tvNoInterest.visibility = View.INVISIBLE
                        }
                        1 -> {
                            itemBinding.ivLike.show(false)
                            itemBinding.ivNotLike.show(false)
                            itemBinding.ivChat.show(isDiamondVip)
                            itemBinding.tvNoInterest.visibility = View.INVISIBLE
                        }
                        2 -> {
                            itemBinding.ivLike.show(false)
                            itemBinding.ivNotLike.show(false)
                            itemBinding.ivChat.show(false)
                            itemBinding.tvNoInterest.visibility = View.VISIBLE
                        }
                        else -> {
                            itemBinding.ivLike.show(false)
                            itemBinding.ivNotLike.show(false)
                            itemBinding.ivChat.show(false)
                            itemBinding.tvNoInterest.visibility = View.INVISIBLE
                        }
                    }

                    itemBinding.ivChat.onClick {
                        AtyChat.show(
                            requireActivity(), data.uid, data.nick, data.image
                        )
                    }

                    itemBinding.ivNotLike.onClick {
                        // The server receives status 3, but the local copy is set to 2 so the row
                        // shows the not-interested label.
                        setLikeStatus(data.id, 3) {
                            dataSource.setItem(data, data.copy(likeStatus = 2))
                        }
                    }

                    itemBinding.ivLike.onClick {
                        setLikeStatus(data.id, 1) {
                            dataSource.setItem(data, data.copy(likeStatus = 1))
                        }
                    }
                }

                // A full bind masks the row for non-VIP users: the avatar is blurred, the name and
                // location placeholders are shown, and taps lead to the upgrade screen.
                onBind {
                    itemBinding.ivHeader.circleHeaderLoad(
                        data.image, needBlur = !isDiamondVip
                    )
                    itemBinding.ivHeader.onClick {
                        if (!isDiamondVip) {
                            // Reuses tvUpgrade's click handler, which opens FgtDiamondVip.
                            binding.tvUpgrade.performClick()
                        } else {
                            FgtUserInfo.start(requireActivity(), data.uid)
                        }
                    }

                    itemBinding.vName.background = roundShape(12f, "#F0F0F0")
                    itemBinding.vName.show(!isDiamondVip)
                    itemBinding.vName.onClick {
                        if (!isDiamondVip) binding.tvUpgrade.performClick()
                    }
                    itemBinding.vLocation.background = roundShape(12f, "#F0F0F0")
                    itemBinding.vLocation.show(!isDiamondVip)
                    itemBinding.vLocation.onClick {
                        if (!isDiamondVip) binding.tvUpgrade.performClick()
                    }

                    // Name and city text are filled in only for VIP users and are left empty
                    // otherwise.
                    itemBinding.tvName.text = if (isDiamondVip) data.nick.plusWithComma(
                        data.birthday
                    ) else ""
                    itemBinding.tvLocation.text = if (isDiamondVip) data.city else ""

                    itemBinding.tvNoInterest.background =
                        roundShape(17f, "#F5F5F5")
                    itemBinding.tvNoInterest.visibility = View.INVISIBLE

                    render(data, itemBinding, position)
                }

                onBindPayload {
                    render(data, itemBinding, position)
                }
            }
        }
    }

    private fun getList(loadMore: Boolean = false) {
        if (loadMore) {
            // Load-more pages by the id of the last loaded item; with no item in the list there is
            // nothing to page from, so the load-more indicator is just closed.
            page = dataSource.items.filterIsInstance<LikeMeListBean.LikeMeListBeanItem>()
                .lastOrNull()?.id ?: run { binding.srl.finishLoadMore(); return }
        } else {
            // A refresh always requests with page 0.
            page = 0
        }

        http {
            url = "v1/getLikeMe"
            params["page"] = page.toString()
            // Closes both indicators whichever mode started the request, including on failure.
            onFinish {
                binding.srl.run {
                    finishRefresh()
                    finishLoadMore()
                }
            }
            onSuccessJustDataPart {
                val bean = netGson.fromJson(it, LikeMeListBean::class.java)
                // Only a first-page load clears the list and picks the empty or content view. The
                // upgrade banner is shown to non-VIP users only when results exist.
                if (!loadMore) {
                    dataSource.clearAll()

                    if (bean.isEmpty()) {
                        loadingHelper.showEmptyView()
                    } else {
                        binding.tvUpgrade.show(!isDiamondVip)
                        loadingHelper.showContentView()
                    }
                }

                // An empty load-more page adds nothing and leaves the list as it was.
                if (!bean.isEmpty()) dataSource.addItems(bean)
            }
            // A failed load-more keeps the current items, while a failed refresh shows the empty
            // view with the server message.
            onFail { _, msg ->
                if (!loadMore) {
                    loadingHelper.showEmptyView()
                    loadingHelper.changeEmptyInfo(msg = msg)
                }
            }
        }
    }

    /**
     * Calls callBack with the same id only on success; on failure nothing is handled, so the row
     * keeps its old status.
     */
    private fun setLikeStatus(id: Int, status: Int, callBack: (likeInfoId: Int) -> Unit) {
        baseNetLoading.postValue(true)

        http {
            url = "v1/setLikeStatus"
            params["id"] = id.toString()
            params["status"] = status.toString()
            onFinish { baseNetLoading.postValue(false) }

            onSuccessJustDataPart {
                callBack(id)
            }
        }
    }

    override val layoutId get() = R.layout.fgt_like_list_item

    /**
     * The response data is a JSON array that Gson parses straight into this list type.
     */
    class LikeMeListBean : ArrayList<LikeMeListBean.LikeMeListBeanItem>() {

        @Keep
        data class LikeMeListBeanItem(
            var id: Int = 0,
            var image: String = "",
            var nick: String = "",
            var sex: Int = 0,
            var time: String = "",
            var uid: Int = 0,
            var birthday: Int = 0,
            var city: String = "",
            var likeStatus: Int = 0
        ) : YashaItem {
            /**
             * Two entries count as the same row only when both id and uid match.
             */
            override fun areItemsTheSame(other: Differ): Boolean {
                return if (other is LikeMeListBeanItem) {
                    id == other.id && uid == other.uid
                } else false
            }

            /**
             * Only likeStatus is compared, so changes to any other field do not count as a content
             * change.
             */
            override fun areContentsTheSame(other: Differ): Boolean {
                return if (other is LikeMeListBeanItem && areItemsTheSame(other)) {
                    likeStatus == other.likeStatus
                } else false
            }

            /**
             * Returns the new item as the change payload so that the change can be bound through
             * onBindPayload instead of a full rebind.
             */
            override fun getChangePayload(other: Differ): Any? {
                return if (other is LikeMeListBeanItem) other else super.getChangePayload(other)
            }
        }
    }

}
