// Stand-in for Yasha's RecyclerView DSL (zlc.season.yasha linear, grid, renderBindingItem, getInflateMethod): binds a DataSource to a RecyclerView through view-binding item renderers.
package zlc.season.yasha

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import zlc.season.sange.DataSource

/** The receiver of the linear/grid block: the list's adapter and its layout settings. */
class YashaScope internal constructor(dataSource: DataSource<out YashaItem>) {
    val adapter = YashaAdapter(dataSource)
    internal var orientation = RecyclerView.VERTICAL
    internal var spanCount = 1

    fun orientation(orientation: Int) {
        this.orientation = orientation
    }

    fun spanCount(spanCount: Int) {
        this.spanCount = spanCount
    }
}

/** Shows [dataSource] as a list, with the renderers that [block] registers. */
fun RecyclerView.linear(dataSource: DataSource<out YashaItem>, block: YashaScope.() -> Unit) {
    val scope = YashaScope(dataSource).apply(block)
    layoutManager = LinearLayoutManager(context, scope.orientation, false)
    adapter = scope.adapter
}

/** Shows [dataSource] as a grid, each item taking its renderer's gridSpanSize. */
fun RecyclerView.grid(dataSource: DataSource<out YashaItem>, block: YashaScope.() -> Unit) {
    val scope = YashaScope(dataSource).apply(block)
    layoutManager = GridLayoutManager(context, scope.spanCount, scope.orientation, false).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = scope.adapter.spanSizeAt(position)
        }
    }
    adapter = scope.adapter
}

/** Registers a renderer for items of class [T], inflated with [VB]'s own inflate method. */
inline fun <reified T : YashaItem, reified VB : ViewBinding> YashaScope.renderBindingItem(
    block: YashaBindingItemDsl<T, VB>.() -> Unit
) {
    YashaBindingItemDsl<T, VB>(getInflateMethod(VB::class.java)).apply(block)
        .prepare(T::class.hashCode(), adapter)
}

/** The static inflate(LayoutInflater, ViewGroup, boolean) of a view-binding class. */
fun <VB : ViewBinding> getInflateMethod(clazz: Class<VB>): (LayoutInflater, ViewGroup?, Boolean) -> VB {
    val method = clazz.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    return { inflater, parent, attachToParent -> clazz.cast(method.invoke(null, inflater, parent, attachToParent))!! }
}

class YashaViewHolder internal constructor(
    val binding: ViewBinding,
    internal val renderer: YashaBindingItemDsl<*, *>
) : RecyclerView.ViewHolder(binding.root) {
    /** The row's scope, made at its first bind and given each later item. */
    internal var scope: YashaBindingItemScope<*, *>? = null
}

/** Item view types are the item classes' hash codes, as the renderers are registered under. */
class YashaAdapter internal constructor(
    private val dataSource: DataSource<out YashaItem>
) : RecyclerView.Adapter<YashaViewHolder>() {
    private val renderers = HashMap<Int, YashaBindingItemDsl<*, *>>()

    init {
        dataSource.attach(this)
    }

    internal fun register(type: Int, renderer: YashaBindingItemDsl<*, *>) {
        renderers[type] = renderer
    }

    private fun renderer(type: Int) = renderers[type] ?: error("No Yasha item renderer for view type $type")

    internal fun spanSizeAt(position: Int) = renderer(getItemViewType(position)).spanSize

    override fun getItemCount() = dataSource.itemSize()

    override fun getItemViewType(position: Int) = dataSource.getItem(position)::class.hashCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        renderer(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: YashaViewHolder, position: Int) =
        holder.renderer.bind(holder, dataSource.getItem(position), position, emptyList())

    override fun onBindViewHolder(holder: YashaViewHolder, position: Int, payloads: MutableList<Any>) =
        holder.renderer.bind(holder, dataSource.getItem(position), position, payloads)

    override fun onViewAttachedToWindow(holder: YashaViewHolder) = holder.renderer.attach(holder)
}
