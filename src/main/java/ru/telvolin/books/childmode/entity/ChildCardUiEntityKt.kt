/*
 * Composable helpers choose localized button and about-section text from the card's content type,
 * and toUiModel builds a ChildCardUi.Data from a KidsMultiCardModel and a separate WishState.
 */
@file:JvmName("ChildCardUiEntityKt")

package ru.telvolin.books.childmode.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.childmode.R
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

@Composable
internal fun ChildCardUiEntity.toButtonText(): String {
    // BOOK and COMICS share the open-book label and AUDIO has its own label; any other type gets
    // an empty string.
    return when (contentType) {
        ContentTypeUIEntity.BOOK,
        ContentTypeUIEntity.COMICS -> {
            stringResource(R.string.content_card_open_book)
        }
        ContentTypeUIEntity.AUDIO ->{
            stringResource(R.string.content_card_audio)
        }
        else -> ""
    }
}

@Composable
internal fun ChildCardUiEntity.toAboutContent(): String {
    // Only COMICS gets the comics text; AUDIO and every other type fall back to the book text.
    return when (contentType) {
        ContentTypeUIEntity.COMICS -> stringResource(R.string.child_about_comics)
        else -> stringResource(R.string.child_about_book)
    }
}

internal fun KidsMultiCardModel.toUiModel(wishState: WishState): ChildCardUiEntity {
    // Author names are joined with the default ", " separator, so two authors A and B become "A,
    // B", and the image URL is the middle size.
    return ChildCardUi.Data(
        title = title,
        wishState = wishState.toWishUiState(),
        authors = this.authors.joinToString { it.name },
        contentType = this.contentType.toContentTypeUIEntity(),
        description = annotation,
        imageUrl = this.imageUrl.middle
    )
}
