/*
 * Toggles a row from the three-dots icon: last visible 0 scrolls to 1, showing delete; last
 * visible 1 scrolls back to 0.
 */
package ru.telvolin.sso.view.bottomdialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollToStartAction(private val recyclerView: RecyclerView, private val adapter: ItemListAdapter<*>) : () -> Unit {

    override fun invoke() {
        val lm = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.smoothScrollToPosition((1 - lm.findLastVisibleItemPosition()).coerceAtLeast(0))
    }

}
