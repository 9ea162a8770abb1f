/*
 * Shows a centered dialog where the user picks up to three tags from a server-loaded grid or types
 * a tag of their own, then submits them for the user id passed in. onCreate opens the dialog and
 * loads the first tag page into the shared dataSource, which the grid renders. Grid clicks update
 * checkedSet and swap each item for a copy with its check flag flipped, and the item diff
 * callbacks turn that swap into a partial rebind. Submitting posts a JSON list: the typed tag with
 * status 0 and each picked tag with status 1. A failed tag load, the close icon, dismissing the
 * dialog or a successful submit each finish the activity.
 */
package com.fenletia.pillowlove.ui.pair

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.http.toGsonStr
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.ItemPairSetTagBinding
import com.fenletia.pillowlove.ui.FgtMain
import com.fenletia.pillowlove.utils.roundShape
import com.fenletia.pillowlove.utils.roundStrokeShape
import com.fenletia.pillowlove.view.ScrollBar
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set
import zlc.season.sange.DataSource
import zlc.season.sange.Differ
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaItem
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.grid
import org.jetbrains.anko.sdk27.coroutines.onClick

class AtyPairAddTag : AppCompatActivity() {
    companion object {
        /**
         * Launches from KApplication.instance.lastAty, so nothing opens when that is null; it is
         * also skipped when the stored user's sex is 2, while a null user info still launches
         * because null != 2.
         */
        fun start(uID: Int) {
            KApplication.instance.lastAty?.also { act ->
                if (UserInfoLiveData.instance.value?.sex != 2) {
                    // The id is stored under the key "uID", the same name as the uID property that
                    // reads it back through activityArgument.
                    act.startActivity(Intent(act, AtyPairAddTag::class.java).apply {
                        set("uID", uID)
                    })
                }
            }
        }
    }

    /**
     * Sent as the "page" parameter; on load-more it is the id of the last loaded tag rather than a
     * page index, so a list ending with id 17 sends page=17, and an empty list falls back to 0.
     */
    var page = 0
    val uID by activityArgument<Int>()
    val maxSelect = 3
    /**
     * Holds the tag text of selected items, not the items themselves, so two grid entries with the
     * same tag share one selection; the click handler keeps its size at or below maxSelect.
     */
    val checkedSet = mutableSetOf<String>()

    val dataSource by lazy { DataSource<YashaItem>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the FgtMain.isPairCalling flag as soon as this screen is created.
        FgtMain.isPairCalling = (
            false
        )

        UltimateBarX.with(this)
            .transparent()
            .applyStatusBar()

        // The dialog binds the grid to the still-empty dataSource first, and the grid fills in
        // when the tag response arrives.
        showLayer()
        getTagList()
    }

    private fun getTagList(loadMore: Boolean = false) {
        page = if (loadMore) {
            dataSource.getItems().filterIsInstance<PairTagBean.PairTagBeanItem>().lastOrNull()?.id
                ?: 0
        } else {
            0
        }
        http {
            setUrl("v1/getTag")
            getParams().put("page", page.toString())
            // Any load failure closes the whole screen rather than leaving an empty dialog.
            onFail { code, msg ->
                finish()
            }
            onSuccessJustDataPart { json ->
                val bean = netGson.fromJson(json, PairTagBean::class.java)
                // A fresh load replaces the current items and a load-more appends to them;
                // checkedSet is not cleared here, so selections survive a reload by tag text.
                if (!loadMore) {
                    dataSource.clearAll()
                }
                dataSource.addItems(bean)
            }
        }
    }

    private fun showLayer() {
        AnyLayer.dialog(this)
            .contentView(R.layout.layout_pair_set_tag)
            .gravity(Gravity.CENTER)
            .compatSoftInput(false, R.id.et)
            .bindData(object : Layer.DataBinder {
                override fun bindData(layer: Layer) {
                    layer.getView<ImageView>(R.id.iv_close)?.onClick {
                        finish()
                    }

                    val rv = layer.getView<RecyclerView?>(R.id.rv)
                    // Two-column grid; item appearance is driven entirely by each item's check
                    // flag.
                    rv?.grid(dataSource)
                    {
                        spanCount(2)
                        YashaBindingItemDsl<PairTagBean.PairTagBeanItem, ItemPairSetTagBinding>(
                            getInflateMethod(ItemPairSetTagBinding::class.java)
                        ).apply {
                            viewBinding(
                                ItemPairSetTagBinding::inflate
                            )
                            onBind {
                                itemBinding?.tv?.text = data.tag
                                itemBinding?.llRoot?.onClick {
                                    // Selecting needs the item unchecked and its tag not yet
                                    // chosen; with three already chosen, a fourth tap only shows a
                                    // toast and nothing changes. Every other tap, including one on
                                    // an unchecked item whose tag is already in the set, unchecks
                                    // it and frees that tag's slot.
                                    if (!data.check && !checkedSet.contains(data.tag)) {
                                        if (checkedSet.size == maxSelect) {
                                            Toast.makeText(
                                                this@AtyPairAddTag,
                                                "最多之只能选择${maxSelect}个",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            return@onClick
                                        } else {
                                            checkedSet.add(data.tag)
                                            // Replacing the item with a copy, instead of mutating
                                            // it, lets the diff see the same tag with a different
                                            // check value and deliver a payload update.
                                            dataSource.setItem(data, data.copy(check = true))
                                        }
                                    } else {
                                        dataSource.setItem(data, data.copy(check = false))
                                        if (checkedSet.contains(data.tag)) {
                                            checkedSet.remove(data.tag)
                                        }
                                    }
                                }
                                // The full bind also applies the checked or unchecked icon,
                                // background and text color.
                                itemBinding?.iv?.setImageResource(
                                    if (data.check) R.drawable.icon_pair_tag_check else R.drawable.icon_pair_tag_add
                                )
                                itemBinding?.llRoot?.background = if (data.check) {
                                    roundShape(10f, "#783CF9")
                                } else {
                                    roundStrokeShape(10f, "#FFFFFF", "#EBD0FE", 1.5f)
                                }
                                itemBinding?.tv?.setTextColor(
                                    if (data.check) Color.parseColor("#FFFFFF") else Color.parseColor(
                                        "#666666"
                                    )
                                )
                            }

                            // The partial rebind repeats only the checked or unchecked styling and
                            // leaves the text and click listener set by onBind untouched.
                            onBindPayload {
                                itemBinding?.iv?.setImageResource(
                                    if (data.check) R.drawable.icon_pair_tag_check else R.drawable.icon_pair_tag_add
                                )
                                itemBinding?.llRoot?.background = if (data.check) {
                                    roundShape(10f, "#783CF9")
                                } else {
                                    roundStrokeShape(10f, "#FFFFFF", "#EBD0FE", 1.5f)
                                }
                                itemBinding?.tv?.setTextColor(
                                    if (data.check) Color.parseColor("#FFFFFF") else Color.parseColor(
                                        "#666666"
                                    )
                                )
                            }

                            // registers this item type with the grid's adapter
                            prepare(PairTagBean.PairTagBeanItem::class.hashCode(), this@grid.adapter)
                        }
                    }
                    // Links the custom scroll bar to the grid so it tracks the grid's scrolling.
                    layer.getView<ScrollBar?>(R.id.scroll)?.setRecycleView(rv)

                    val et = layer.getView<EditText?>(R.id.et)
                    layer
                        .getView<TextView?>(R.id.tv_submit)?.onClick {
                            val tagList = mutableListOf<SetUserTag>()

                            // The typed text is used as-is when it is not blank. For example,
                            // typing "abc" with two picked tags gives three entries, with the
                            // typed one first.
                            layer
                                .getView<EditText?>(R.id.et)?.text
                                .toString()
                                .takeIf { it.isNotBlank() }
                                ?.also { tag ->
                                    tagList.add(SetUserTag(tag, 0))
                                }

                            tagList.addAll(checkedSet.map { tag ->
                                SetUserTag(tag, 1)
                            })

                            // The list is serialized to a JSON string and sent as the single
                            // "tags" parameter.
                            setUserTag(tagList.toGsonStr())
                        }
                }
            })
            .onDismissListener(object : Layer.OnDismissListener {
                // Closing the dialog by any route, including the back key enabled below, ends the
                // activity as well.
                override fun onDismissing(layer: Layer) {
                    finish()
                }

                override fun onDismissed(layer: Layer) {
                    finish()
                }
            })
            .cancelableOnKeyBack(true)
            .show()
    }

    /**
     * Sends the tags together with the uid from the launch intent; only success finishes the
     * screen, and no failure handler is set here, so on error the dialog stays open.
     */
    fun setUserTag(tagStr: String) {
        http {
            setUrl("v1/setUserTag")
            getParams().put("tags", tagStr)
            getParams().put("uid", uID.toString())
            onSuccessWithMsg { data, msg ->
                finish()
            }
        }
    }

    /**
     * One submitted entry; Gson writes it with the field names tag and status.
     */
    data class SetUserTag(
        val `tag`: String,
        val status: Int
    )


    /**
     * Gson parses the response's data array straight into this list of items.
     */
    class PairTagBean : ArrayList<PairTagBean.PairTagBeanItem>() {
        data class PairTagBeanItem(
            var id: Int = 0,
            var tag: String = "",
            var check: Boolean = false
        ) : YashaItem {
            /**
             * Identity is the tag text, not the id, so two entries with equal tags count as the
             * same row.
             */
            override fun areItemsTheSame(other: Differ): Boolean {
                return other is PairTagBeanItem && other.tag == tag
            }

            /**
             * Rows are equal in content when the tag and check flag match; id does not count.
             */
            override fun areContentsTheSame(other: Differ): Boolean {
                return other is PairTagBeanItem
                        && areItemsTheSame(other)
                        && other.check == check
            }

            /**
             * Returning the new item as a non-null payload makes a check toggle arrive as a
             * partial update that onBindPayload handles, instead of a full rebind.
             */
            override fun getChangePayload(other: Differ): Any? {
                return if (other is PairTagBeanItem) other else super.getChangePayload(
                    other
                )
            }
        }
    }
}
