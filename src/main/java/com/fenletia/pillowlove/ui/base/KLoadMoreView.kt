/*
 * Supplies the load-more footer for the adapter library: it inflates one item layout containing
 * four child views, and the library shows whichever child matches the current load state (loading,
 * complete, end or failed).
 */
package com.fenletia.pillowlove.ui.base

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenletia.pillowlove.R

class KLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.rv_loadmore_view)

    override fun getLoadingView(holder: BaseViewHolder): View {
        val loadMoreLoadingView = holder.getView<View>(R.id.load_more_loading_view)
        val loadingProgress = loadMoreLoadingView.findViewById<ProgressBar>(R.id.loading_progress)
        // The spinner tint is re-applied each time the loading view is fetched, using colorPrimary
        // read without a theme.
        loadingProgress.indeterminateTintList = ColorStateList.valueOf(
            loadMoreLoadingView.context.resources.getColor(
                R.color.colorPrimary
            )
        )
        return loadMoreLoadingView
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        // Each getter returns a child of rv_loadmore_view, so these ids must exist in that layout.
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
