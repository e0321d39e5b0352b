/*
 * Maps a feed pile model to the Data variant of the compilation UI entity, converting its wish
 * state for display.
 */
package ru.telvolin.books.compilation.ui.entity

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.compose.entity.BaseCompilationUIEntity

/**
 * The image URL defaults to imageUrlModel.middle unless a caller passes another; the remaining
 * fields are passed in constructor order.
 */
fun SimplePileModel.toUi(wishState: WishState, imageUrl: String = imageUrlModel.middle): BaseCompilationUIEntity = BaseCompilationUIEntity.Data(
    id,
    title,
    shortDescription,
    wishState.toWishUiState(),
    booksTotalCount,
    imageUrl
)
