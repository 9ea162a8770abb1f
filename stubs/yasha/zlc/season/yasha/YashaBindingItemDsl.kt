// Stand-in for Yasha's YashaBindingItemDsl (zlc.season.yasha.YashaBindingItemDsl): the renderer of one item class with a view binding.
package zlc.season.yasha

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * What a renderer's blocks see: the item, its binding, its adapter position and its root view. A row keeps one scope,
 * so a listener set at an earlier bind sees the item bound last.
 */
class YashaBindingItemScope<T, VB : ViewBinding>(data: T, val itemBinding: VB, position: Int) {
    var data: T = data
        internal set
    var position: Int = position
        internal set
    val containerView: View
        get() = itemBinding.root
}

class YashaBindingItemDsl<T, VB : ViewBinding>(
    private var inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) {
    internal var spanSize = 1
    private var bindBlock: (YashaBindingItemScope<T, VB>.() -> Unit)? = null
    private var bindPayloadBlock: (YashaBindingItemScope<T, VB>.(payloads: List<Any?>) -> Unit)? = null
    private var attachBlock: (YashaBindingItemScope<T, VB>.() -> Unit)? = null

    fun viewBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) {
        this.inflate = inflate
    }

    fun onBind(block: YashaBindingItemScope<T, VB>.() -> Unit) {
        bindBlock = block
    }

    /** Runs instead of onBind when the diff hands payloads over. */
    fun onBindPayload(block: YashaBindingItemScope<T, VB>.(payloads: List<Any?>) -> Unit) {
        bindPayloadBlock = block
    }

    /** Runs each time an item view of this renderer is attached to the window. */
    fun onAttach(block: YashaBindingItemScope<T, VB>.() -> Unit) {
        attachBlock = block
    }

    fun gridSpanSize(spanSize: Int) {
        this.spanSize = spanSize
    }

    /** Registers this renderer with [adapter] for items whose class hash code is [type]. */
    fun prepare(type: Int, adapter: YashaAdapter) {
        adapter.register(type, this)
    }

    internal fun createViewHolder(parent: ViewGroup) =
        YashaViewHolder(inflate(LayoutInflater.from(parent.context), parent, false), this)

    @Suppress("UNCHECKED_CAST")
    internal fun bind(holder: YashaViewHolder, item: Any, position: Int, payloads: List<Any?>) {
        val scope = scopeOf(holder)?.apply {
            data = item as T
            this.position = position
        } ?: YashaBindingItemScope(item as T, holder.binding as VB, position).also { holder.scope = it }
        val payloadBlock = bindPayloadBlock
        if (payloads.isNotEmpty() && payloadBlock != null) scope.payloadBlock(payloads)
        else bindBlock?.invoke(scope)
    }

    internal fun attach(holder: YashaViewHolder) {
        scopeOf(holder)?.let { attachBlock?.invoke(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun scopeOf(holder: YashaViewHolder) = holder.scope as YashaBindingItemScope<T, VB>?
}
