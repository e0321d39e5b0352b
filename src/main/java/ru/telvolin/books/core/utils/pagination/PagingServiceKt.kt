/*
 * Extension functions that transform a paging state. mapNotNull maps the items of a loaded list
 * and keeps its error and loading flags. The other two convert a domain paging state into the
 * matching UI paging state for catalog book lists and icon lists.
 */
@file:JvmName("PagingServiceKt")

package ru.telvolin.books.core.utils.pagination

import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.entity.PagingStateUI
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

/**
 * Преобразовать список данных.
 *
 * @param transform преобразующая функция.
 */
public suspend fun <T, R> PagingState<List<T>>.mapNotNull(transform: suspend (T) -> R?): PagingState<List<R>> {
    // Only Loaded carries items, so the other states have nothing to map and pass through
    // unchanged.
    return when (this) {
        is PagingState.Loaded -> {
            // Items for which transform returns null are dropped, so the new list can be shorter:
            // three items with one null result give two.
            PagingState.Loaded(
                data = data.mapNotNull { transform(it) },
                error = error,
                loading = loading,
            )
        }

        is PagingState.Init -> PagingState.Init
        is PagingState.Error -> this
        is PagingState.Empty -> PagingState.Empty
    }
}

/**
 * @return страничные данные для UI.
 */
public fun PagingState<List<VerticalCatalogUIEntity.Data>>.toPagingBooksListUI(): PagingStateUI<List<VerticalCatalogUIEntity.Data>> {
    // Each PagingState case maps to one PagingStateUI case, and Error keeps its throwable.
    return when (this) {
        is PagingState.Loaded -> {
            PagingStateUI.Loaded(
                data = data,
                error = error,
                loading = loading,
            )
        }

        is PagingState.Init -> PagingStateUI.Init()
        is PagingState.Error -> PagingStateUI.Error(error)
        is PagingState.Empty -> PagingStateUI.Empty()
    }
}

/**
 * @return страничные данные для UI.
 */
public fun PagingState<List<IconItem>>.toPagingIconListUI(): PagingStateUI<List<IconItem>> {
    return when (this) {
        is PagingState.Loaded -> {
            PagingStateUI.Loaded(
                data = data,
                error = error,
                loading = loading,
            )
        }

        is PagingState.Init -> PagingStateUI.Init()
        is PagingState.Error -> PagingStateUI.Error(error)
        is PagingState.Empty -> PagingStateUI.Empty()
    }
}
