/*
 * Wires endless-scroll pagination onto a RecyclerView. setPagination installs the adapter and
 * layout manager. It then starts coroutines that push list data and loading flags into the
 * adapter. It also registers a scroll listener that launches loadMoreListener once the item at
 * getLastPosition is visible. The layout manager must be set before the listener is added, because
 * the manager is read only once at registration.
 */
package ru.telvolin.books.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import ru.telvolin.books.logger.log
import ru.telvolin.books.ui.adapters.LoaderAdapter

fun RecyclerView.addOnPageScrollListener(onScrollToNewPage: () -> Unit) {
    // Captured once, so replacing the layout manager later leaves the listener tied to the old
    // one.
    val layoutManager = this.layoutManager

    if (layoutManager is LinearLayoutManager) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentAdapter = adapter
                // Fires on every scroll callback while the last item is visible, so
                // onScrollToNewPage may be called repeatedly.
                if (currentAdapter != null &&
                    layoutManager.findLastVisibleItemPosition() == currentAdapter.getLastPosition()
                ) {
                    onScrollToNewPage()
                }
            }
        })
    } else {
        if (layoutManager is StaggeredGridLayoutManager) {
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With null, the manager allocates an array holding one position per span.
                    val lastPositions: IntArray = layoutManager.findLastVisibleItemPositions(null)
                    val lastVisibleItemPositions: List<Int> = lastPositions.toList()
                    val lastIsVisible = lastVisibleItemPositions.contains(adapter?.getLastPosition())
                    // Unlike the linear branch, this one also requires real movement.
                    if ((dx != 0 || dy != 0) && lastIsVisible) {
                        onScrollToNewPage()
                    }
                }
            })
        } else {
            val message = (
                "Illegal layoutManager $layoutManager " +
                    "USE LinearLayoutManager or StaggeredGridLayoutManager"
                )
            // Unsupported managers get no listener; the exception is only logged, not thrown.
            IllegalStateException(message).log()
        }
    }
}

/**
 * An empty adapter gives -1.
 */
fun RecyclerView.Adapter<*>.getLastPosition(): Int {
    return itemCount - 1
}
fun <T, R> RecyclerView.setPagination(
    adapter: R,
    coroutineContext: CoroutineContext,
    data: Flow<List<T>>,
    loading: Flow<Boolean>,
    loadMoreListener: suspend () -> Unit,
    layoutManager: RecyclerView.LayoutManager,
)
    where R : RecyclerView.Adapter<*>, R : LoaderAdapter<T> {
    this.adapter = adapter
    this.layoutManager = layoutManager

    CoroutineScope(coroutineContext).launch {
        loading.collect {
            // Keeps the loader hidden while the list is empty, such as during the first load.
            adapter.showContentLoader = if (adapter.list.isEmpty()) false else it
        }
    }

    CoroutineScope(coroutineContext).launch {
        data.collect {
            adapter.list = it
        }
    }

    this.addOnPageScrollListener {
        // Defers the launch until after the current scroll callback returns.
        post {
            CoroutineScope(coroutineContext).launch {
                loadMoreListener()
            }
        }
    }
}
