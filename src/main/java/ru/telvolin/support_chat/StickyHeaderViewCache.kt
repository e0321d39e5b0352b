/*
 * Builds sticky date header views for a RecyclerView and caches them by header id. On a miss it
 * inflates the header layout, binds it through the adapter, then measures it against the list's
 * size and lays it out at the origin. A hit returns the cached view unchanged, so it keeps its
 * first measurement.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelrino.chat_domain.R

internal class StickyHeaderViewCache(
    private val headerAdapter: ItemCountProvider,
    @Suppress("unused") private val headerMeasurer: MessageStoreContract
) : ViewLookup {
    private val viewCache = LongSparseArray<View>()

    override fun getHeaderView(view: RecyclerView, i: Int): View {
        // Positions sharing a header id share one cached view.
        val headerId = (headerAdapter as ChatItemAdapter).getHeaderId(i)
        // Reuse currently bound view if it exists
        val existingView = viewCache.get(headerId)
        if (existingView != null) {
            return existingView
        }
        val chatItemAdapter = headerAdapter
        val inflatedView = LayoutInflater.from(view.context).inflate(R.layout.chat_sdk_header_item, view, false)!!
        val headerHolder = DateHeaderViewHolder(inflatedView, chatItemAdapter.dateTimeHelper)
        headerAdapter.bindDateHeader(headerHolder, i)
        // Setting width and height values
        val headerView = headerHolder.itemView
        // Defaults to WRAP_CONTENT when unset, because the child measure specs below read these
        // params.
        if (headerView.layoutParams == null) {
            headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val layoutManager = view.layoutManager
        LinearLayoutManagerChecker.checkLayoutManager(layoutManager)
        val orientation = (layoutManager as LinearLayoutManager).orientation
        val widthSpec: Int
        val heightSpec: Int
        // The header matches the list across the scroll axis and is unconstrained along it: a
        // vertical list 1080 px wide gives an EXACTLY 1080 width and an UNSPECIFIED height.
        if (orientation == RecyclerView.VERTICAL) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            heightSpec = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.UNSPECIFIED)
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.UNSPECIFIED)
            heightSpec = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        }
        // Padding is subtracted: with 16 px on each side and a WRAP_CONTENT width, the header gets
        // AT_MOST 1048 px.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, view.paddingLeft + view.paddingRight, headerView.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, view.paddingTop + view.paddingBottom, headerView.layoutParams.height)
        headerView.measure(childWidth, childHeight)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
        viewCache.put(headerId, headerView)
        return headerView
    }
}
