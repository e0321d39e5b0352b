package ru.telvolin.books.publisher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard

/**
 * Cold flow: each collection calls getData again and emits Loading first, then exactly one Error
 * or Success. If getData throws, the flow fails after Loading.
 */
internal fun <T> personRequestFlow(
    getData: suspend () -> Response<T>,
): Flow<PersonRequestState<T & Any>> =
    flow {
        emit(PersonRequestState.Loading)
        when (val response = getData()) {
            is Response.Error -> emit(PersonRequestState.Error(response.error))
            is Response.Success -> emit(PersonRequestState.Success(response.data))
        }
    }

/**
 * Categories without a header string get an empty DynamicText instead of a resource.
 */
internal fun CategoryTypeCard.toHeaderTextModel(): TextModel =
    when (this) {
        CategoryTypeCard.BOOK -> TextModel.ResourceText(R.string.publisher_card_authors_books)
        CategoryTypeCard.AUDIO -> TextModel.ResourceText(R.string.publisher_card_authors_audiobooks)
        CategoryTypeCard.COMICS -> TextModel.ResourceText(R.string.publisher_card_authors_comics)
        CategoryTypeCard.PODCASTS -> TextModel.ResourceText(R.string.publisher_card_authors_podcasts)
        CategoryTypeCard.SERIES -> TextModel.ResourceText(R.string.publisher_card_series)
        CategoryTypeCard.GENRES -> TextModel.ResourceText(R.string.publisher_card_genres)
        else -> TextModel.DynamicText("")
    }
