/*
 * Converts a user book into a vertical catalog item. It maps the cover load state to the UI image
 * state and passes both click callbacks through unchanged.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.ui.compose.entity.VerticalMyCatalogUIEntity

/**
 * Only a Success cover carries its path into the UI state. Availability is set to true for every
 * book, whatever its data.
 */
fun UserBook.toVerticalMyCatalog(
    onEtcClick: () -> Unit,
    onReadClick: () -> Unit,
): VerticalMyCatalogUIEntity = VerticalMyCatalogUIEntity.Data(
    title = this.title,
    authors = this.author,
    coverState = when (this.coverState) {
        is ImageState.Success -> VerticalMyCatalogUIEntity.MyCatalogImageState.Success(
            (this.coverState as ImageState.Success).path
        )

        is ImageState.Loading -> VerticalMyCatalogUIEntity.MyCatalogImageState.Loading
        is ImageState.Error -> VerticalMyCatalogUIEntity.MyCatalogImageState.Error
    },
    isAvailable = true,
    onReadClick = onReadClick,
    onEtcClick = onEtcClick
)
