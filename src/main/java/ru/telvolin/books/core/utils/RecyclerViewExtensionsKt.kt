/*
 * Connects a RecyclerView to a pagination service. It installs an image request interrupter, then
 * passes the adapter, the service's data and loading observers and its next-page loader to
 * setPagination. If no layout manager is given, one is chosen from the device type.
 */
package ru.telvolin.books.core.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import ru.telvolin.books.core.manager.image.addImageRequestInterrupter
import ru.telvolin.books.core.utils.pagination.PaginationListService
import ru.telvolin.books.entity.pojo.SimpleListEntity
import ru.telvolin.books.ui.adapters.LoaderAdapter
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.utils.setPagination

fun <T : Any, R, L> RecyclerView.setPaginationService(
    adapter: R,
    coroutineContext: CoroutineContext,
    paginationService: PaginationListService<L, T>,
    layoutManager: RecyclerView.LayoutManager? = null
) where R : RecyclerView.Adapter<*>, R : LoaderAdapter<T>, L : SimpleListEntity<T> {
    addImageRequestInterrupter()
    setPagination(
        adapter,
        coroutineContext,
        paginationService.dataObserver,
        paginationService.loadingObserver,
        { paginationService.loadNextPage() },
        layoutManager ?: getDefaultLayoutManger(context)
    )
}

private fun getDefaultLayoutManger(context: Context): RecyclerView.LayoutManager =
    if (context.isTablet) {
        // Tablets get two vertical columns, and other devices get a single vertical list.
        GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    } else {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
