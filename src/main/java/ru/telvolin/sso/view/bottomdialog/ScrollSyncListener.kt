/*
 * When any nested row scrolls rightward toward its delete button, smoothly scrolls every other
 * attached row back to its item page, so only one row stays swiped.
 */
package ru.telvolin.sso.view.bottomdialog

import androidx.recyclerview.widget.RecyclerView

internal class ScrollSyncListener(private val adapter: ItemListAdapter<*>) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx > 0) { // only if scrolling to right
            adapter.attachedRecyclers
                .filter { it != recyclerView }
                .forEach { it.smoothScrollToPosition(0) }
        }
    }
}
