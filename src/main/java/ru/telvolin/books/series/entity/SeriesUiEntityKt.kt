/*
 * Returns a copy whose inner card carries the given wish state.
 */
package ru.telvolin.books.series.entity

import ru.telvolin.books.ui.compose.entity.WishUiState

internal fun SeriesUiEntity.withWish(wishState: WishUiState) =
    this.copy(item = this.item.copy(wishState = wishState))
