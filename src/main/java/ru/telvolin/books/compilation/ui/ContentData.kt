/*
 * Holds a screen title, a paging state of compilation items and the callbacks a list view invokes;
 * each has an empty or no-op default.
 */
package ru.telvolin.books.compilation.ui

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI

class ContentData(
    val title: String = "",
    internal val status: PagingState<List<BaseCompilationUI>> = PagingState.Init,
    val loadMore: () -> Unit = {},
    val onBackPress: () -> Unit = {},
    val onClick: (Int) -> Unit = {},
    val onError: (Throwable) -> Unit = {},
    val onShareClick: (Int) -> Unit = {},
    val onWishClick: (id: Int, currentState: Boolean) -> Unit = { _, _ -> },
    val onRepeatClick: () -> Unit = {},
    val onClickReadOffline: () -> Unit = {}
) {
    // Public accessor for the module-internal status.
    fun getStatus(): PagingState<List<BaseCompilationUI>> = status
}
