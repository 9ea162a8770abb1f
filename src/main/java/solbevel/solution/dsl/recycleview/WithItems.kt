package solbevel.solution.dsl.recycleview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Shows items, installing the adapter on first use and diffing against the shown items after. */
fun RecyclerView.withItems(items: List<RvItem>) {
    (adapter as? RvItemAdapter ?: RvItemAdapter().also { adapter = it }).submit(items)
}

/** Edits a copy of the shown items (empty at first) in block, then shows the result. */
fun RecyclerView.withItems(block: MutableList<RvItem>.() -> Unit) {
    withItems((adapter as? RvItemAdapter)?.items.orEmpty().toMutableList().apply(block))
}

private class RvItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<RvItem> = emptyList()
        private set

    /** The view type of an item is the index of its controller here. */
    private val controllers = mutableListOf<ItemController>()

    fun submit(newItems: List<RvItem>) {
        val old = items
        val new = newItems.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                old[oldPos].getController() == new[newPos].getController() && old[oldPos].areItemsTheSame(new[newPos])

            override fun areContentsTheSame(oldPos: Int, newPos: Int) = old[oldPos].areContentsTheSame(new[newPos])
        })
        items = new
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val controller = items[position].getController()
        if (controller !in controllers) controllers.add(controller)
        return controllers.indexOf(controller)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = controllers[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        items[position].let { it.getController().onBindViewHolder(holder, it) }
}
