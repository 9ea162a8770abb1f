/*
 * Shows the paged list of close friends for one user, who is either the signed-in user or the uID
 * passed to newInstance. lazyInit connects the refresh layout's pull-to-refresh and load-more to
 * getList, builds the list, shows the loading view and fetches the first page. getList calls the
 * friend endpoint and writes the results into dataSource, which renderRv displays. A refresh
 * clears dataSource before adding, while load-more appends. The toolbar's right action and each
 * row's chat button work only when uID equals CommonInfo.UID.
 */
package com.fenletia.pillowlove.ui.me

import android.graphics.Color
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.databinding.FgtFriendBinding
import com.fenletia.pillowlove.databinding.ItemMeFriendBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.home.FgtUserInfo
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.ui.pageStatusAdapter.changeEmptyInfo
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.plusWithComma
import com.fenletia.pillowlove.utils.show
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.fragmentArgument
import solbevel.solution.utils.StatusHelper
import zlc.season.sange.DataSource
import zlc.season.yasha.YashaItem
import zlc.season.yasha.linear
import zlc.season.yasha.renderBindingItem

class FgtFriend : BaseBindingFragment<FgtFriendBinding>() {

    companion object {
        /**
         * The uID is set here, before the fragment is shown; it defaults to the signed-in user.
         */
        fun newInstance(uID: String = CommonInfo.UID): FgtFriend {
            return FgtFriend().apply { this.uID = uID }
        }
    }

    override val showLeft: Boolean
        get() = true

    override val rightStr: String
        get() = if (uID == CommonInfo.UID) "展示设置" else ""

    /**
     * The getter returns a fresh lambda on each access, so uID is checked when the click happens.
     */
    override val rightClick: () -> Unit
        get() = {
            if (uID == CommonInfo.UID) start(FgtFriendShowSetting())
        }

    override val rightStrColor: Int
        get() = Color.parseColor("#4D4D4D")

    override val titleStr: String
        get() = if (uID == CommonInfo.UID) "密友" else "TA的密友"

    override val autoSetBackgroundColor: Boolean
        get() = true

    override val blackToolBar: Boolean
        get() = true

    override val layoutId: Int
        get() = R.layout.fgt_friend

    /**
     * The setter is private, so only newInstance assigns it.
     */
    var uID: String by fragmentArgument()
        private set

    // paging cursor: id of the last loaded item, 0 for the first page
    private var page = 0

    /**
     * It is created on first access and reads binding then, so binding must be usable; lazyInit is
     * the first caller.
     */
    val loadingHelper: StatusHelper by lazy {
        StatusHelper(binding.srl)
    }

    val dataSource by lazy { DataSource<YashaItem>() }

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

        loadingHelper.showLoadingView()
        getList()
    }

    private fun getList(loadMore: Boolean = false) {
        // A refresh sends cursor 0; load-more sends the id of the last friend already shown, so if
        // that friend's id is 57 the next request carries page=57. With none shown, load-more only
        // closes its indicator.
        page = if (!loadMore) 0 else dataSource.items.filterIsInstance<FriendListBean.FriendListItem>().lastOrNull()?.id
            ?: run { binding.srl.finishLoadMore(); return }

        http {
            url = "v1/getCloseFriend"
            params["uid"] = uID
            params["page"] = "$page"

            // Both indicators are closed after every request, because the same callback serves
            // refresh and load-more.
            onFinish {
                binding.srl.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }

            onSuccessJustDataPart {
                // A blank response on load-more changes nothing. On refresh it shows the empty
                // view without clearing the items already in dataSource.
                if (it.isBlank()) {
                    if (!loadMore) loadingHelper.showEmptyView()
                    return@onSuccessJustDataPart
                }

                val bean = netGson.fromJson(it, FriendListBean::class.java)

                // Only a refresh clears the list and picks between the empty and content views. A
                // load-more that returns an empty page simply adds nothing.
                if (!loadMore) {
                    dataSource.clearAll()
                    if (bean.isEmpty()) {
                        loadingHelper.showEmptyView()
                    } else {
                        loadingHelper.showContentView()
                    }
                }

                if (bean.isNotEmpty()) {
                    dataSource.addItems(bean)
                }
            }

            // A failed refresh shows the empty view with the server's message. A failed load-more
            // leaves the current list as it is.
            onFail { _, msg ->
                if (!loadMore) {
                    loadingHelper.showEmptyView()
                    loadingHelper.changeEmptyInfo(msg = msg)
                }
            }
        }
    }

    private fun renderRv() {
        // Rows come from dataSource, so clearAll and addItems in getList are what update the
        // screen.
        binding.rv.linear(dataSource) {
            renderBindingItem<FriendListBean.FriendListItem, ItemMeFriendBinding> {
                viewBinding(ItemMeFriendBinding::inflate)
                onBind {
                    itemBinding.ivHeader.apply {
                        circleHeaderLoad(data.image)
                        // Tapping the avatar opens the profile of that row's uid, not the row's
                        // id.
                        onClick {
                            FgtUserInfo.start(requireActivity(), data.uid)
                        }
                    }
                    itemBinding.tvName.text = data.nick.plusWithComma(data.age)
                    itemBinding.tvLocation.text = data.city
                    // The chat icon appears only on the signed-in user's own friend list.
                    itemBinding.ivChat.show(uID == CommonInfo.UID)
                    itemBinding.ivChat.onClick {
                        AtyChat.show(requireActivity(), data.uid, data.nick, data.image)
                    }
                }
            }
        }
    }

    /**
     * Parsed straight from the response's JSON array. Every item field has a default, so Kotlin
     * generates a no-arg constructor and missing fields keep those defaults. The id field is the
     * paging cursor, and uid identifies the user.
     */
    class FriendListBean : ArrayList<FriendListBean.FriendListItem>() {

        data class FriendListItem(
            var age: Int = 0,
            var city: String = "",
            var id: Int = 0,
            var image: String = "",
            var nick: String = "",
            var sex: Int = 0,
            var time: String = "",
            var uid: Int = 0
        ): YashaItem
    }
}
