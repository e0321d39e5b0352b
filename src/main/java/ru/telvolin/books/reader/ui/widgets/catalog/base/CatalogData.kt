/*
 * Bundles the catalog title, current reading position, and the hide and page-selection callbacks.
 */
package ru.telvolin.books.reader.ui.widgets.catalog.base

import ru.telvolin.books.reader.entity.Position

data class CatalogData(
    val contentName: String,
    val position: Position,
    val onHideClicked: () -> Unit,
    val onPageClicked: (Int) -> Unit,
)
