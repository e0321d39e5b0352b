/*
 * Pairs a catalog card with its optional position in the series.
 */
package ru.telvolin.books.series.entity

import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

data class SeriesUiEntity(
    val order: Int?,
    val item: VerticalCatalogUIEntity.Data
)
