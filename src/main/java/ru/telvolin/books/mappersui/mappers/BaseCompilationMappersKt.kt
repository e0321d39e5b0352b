/*
 * Converts feed compilation models and wish collections into the same BaseCompilationUI data type,
 * so one card can show either kind of collection. Both mappers default the image to the
 * middle-size URL and turn the domain wish state into its UI form through toWishUiState.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity

/**
 * Every callback defaults to a no-op, so callers that only display the card can leave them out.
 */
fun SimplePileModel.toUIEntity(
    wishState: WishState,
    imageUrl: String = imageUrlModel.middle,
    onItemClick: () -> Unit = {},
    onWishCLick: (isChecked: Boolean, id: String) -> Unit = { _, _ -> },
    onShareClick: () -> Unit = {}
): BaseCompilationUI = BaseCompilationUIEntity.Data(
    id = id,
    title = name,
    description = shortDescription,
    imageUrl = imageUrl,
    contentCount = booksTotalCount,
    wishState = wishState.toWishUiState(),
    onClick = onItemClick,
    onShareClick = onShareClick,
    onWishClick = onWishCLick
)

/**
 * No click handlers are passed, so the card gets whatever defaults Data declares for them and
 * clicks on it do nothing here.
 */
fun WishCollection.toUIEntity(
    wishState: WishState,
    imageUrl: String = this.imageUrlModel.middle
): BaseCompilationUI = BaseCompilationUIEntity.Data(
    id = id,
    title = title,
    description = description,
    imageUrl = imageUrl,
    contentCount = booksCount,
    wishState = wishState.toWishUiState()
)
