/*
 * Watches the chat list's scrolling: it reports the first visible and first fully visible
 * positions to callbacks, asks for older history near the end of the list, and passes idle and
 * dragging states to the decorator's scroll handler.
 */
package ru.telvolin.support_chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ChatScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val decorator: ChatLoadingDecorator,
    private val onHistoryEnding: EnsureLoadedAction,
    private val onLastVisiblePositionChange: VisiblePositionCallback,
    private val onLastCompletelyVisiblePositionChange: ViewStateSetter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val canScrollUp = recyclerView.canScrollVertically(-1)
        val totalItemCount = layoutManager.itemCount
        val visibleItemCount = layoutManager.childCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val FirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (FirstCompletelyVisibleItemPosition >= 0) {
            onLastCompletelyVisiblePositionChange(FirstCompletelyVisibleItemPosition)
        }
        // History is asked for only when there are 20 or more items and the last visible position
        // is within two screens of the end, or the list can't scroll up. For example, 30 items
        // with 6 visible and the last visible at 18 gives 18 + 12 = 30, so it loads.
        if (totalItemCount >= 20
            && (lastVisibleItemPosition + (visibleItemCount * 2) >= totalItemCount
                    || !canScrollUp)
        ) {
            onHistoryEnding()
        }
        // The settling state is ignored. Idle also passes on whether the list can still scroll up.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> decorator.scrollHandler.onIdle(canScrollUp)
            RecyclerView.SCROLL_STATE_DRAGGING -> decorator.scrollHandler.onDragging()
        }
    }

    /** Marks the oldest item while more history loads above it. */
    fun onItemsUpdated(loading: Boolean?) {
        // A null flag counts as not loading.
        decorator.isLoading = loading == true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // This is sent on every scroll, even when it is -1 for an empty list, unlike the fully
        // visible position below.
        onLastVisiblePositionChange(firstVisiblePosition)
        if (firstCompletelyVisiblePosition >= 0) {
            onLastCompletelyVisiblePositionChange(firstCompletelyVisiblePosition)
        }
    }
}
