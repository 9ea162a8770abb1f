package solbevel.solution.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Switches a content view between its own content and status pages (loading, empty, or any
 * registered view type). The content view is moved into a FrameLayout that takes its place and
 * layout params in the parent; a status page is shown there instead of the content.
 */
class StatusHelper(private val contentView: View) {

    enum class ViewType {
        LOADING, CONTENT, EMPTY
    }

    fun interface OnReloadListener {
        fun onReload()
    }

    open class ViewHolder(val rootView: View) {
        var onReloadListener: OnReloadListener? = null
    }

    abstract class Adapter<VH : ViewHolder> {

        /** Created once, on the first show of this adapter's view type. */
        internal var viewHolder: VH? = null

        abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

        abstract fun onBindViewHolder(holder: VH)

        internal fun obtainViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
            viewHolder ?: onCreateViewHolder(inflater, parent).also { viewHolder = it }

        /** Binds the view again; does nothing before the view was first shown. */
        fun notifyDataSetChanged() {
            viewHolder?.let { onBindViewHolder(it) }
        }
    }

    companion object {
        private val defaultAdapters = HashMap<Any, () -> Adapter<*>>()

        /**
         * App-wide adapter for a view type that a helper has not registered itself (for example
         * LOADING and EMPTY); each helper creates its own instance on first use.
         */
        fun registerDefault(viewType: Any, create: () -> Adapter<*>) {
            defaultAdapters[viewType] = create
        }
    }

    private val container = FrameLayout(contentView.context)
    private val adapters = HashMap<Any, Adapter<*>>()
    private var onReloadListener: OnReloadListener? = null
    private var statusView: View? = null

    init {
        val parent = contentView.parent as ViewGroup
        val index = parent.indexOfChild(contentView)
        val params = contentView.layoutParams
        parent.removeViewAt(index)
        parent.addView(container, index, params)
        container.addView(
            contentView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun register(viewType: Any, adapter: Adapter<*>) {
        adapters[viewType] = adapter
    }

    fun getAdapter(viewType: Any): Adapter<*> =
        adapters[viewType]
            ?: defaultAdapters[viewType]?.invoke()?.also { adapters[viewType] = it }
            ?: throw IllegalStateException("No StatusHelper adapter registered for $viewType")

    fun setOnReloadListener(listener: OnReloadListener) {
        onReloadListener = listener
        adapters.values.forEach { it.viewHolder?.onReloadListener = listener }
    }

    fun showView(viewType: Any) {
        statusView?.let { container.removeView(it) }
        statusView = null
        if (viewType == ViewType.CONTENT) {
            contentView.visibility = View.VISIBLE
            return
        }
        val adapter = getAdapter(viewType)
        val holder = adapter.obtainViewHolder(LayoutInflater.from(container.context), container)
        holder.onReloadListener = onReloadListener
        container.addView(holder.rootView)
        statusView = holder.rootView
        contentView.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    fun showLoadingView() = showView(ViewType.LOADING)

    fun showContentView() = showView(ViewType.CONTENT)

    fun showEmptyView() = showView(ViewType.EMPTY)
}
