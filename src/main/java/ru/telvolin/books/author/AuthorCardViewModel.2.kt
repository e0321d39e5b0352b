package ru.telvolin.books.author

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.R
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard

internal fun <T> authorRequestFlow(getData: suspend () -> Response<T>): Flow<AuthorRequestState<T>> = flow {
    // Loading is emitted before getData runs, so collectors can show progress during the call.
    // Each new collection repeats the request.
    emit(AuthorRequestState.Loading)

    // Exactly one final state follows Loading, then the flow completes.
    when (val response = getData()) {
        is Response.Success -> emit(AuthorRequestState.Success(response.data))
        is Response.Error -> emit(AuthorRequestState.Error(response.error))
    }
}
/**
 * Возвращает TRUE если все списки в PersonCard пусты
 */
internal fun PersonCard.isEmpty(): Boolean {
    // A null section or a null items list counts as empty, the same as a list with no entries.
    return this.authorBooks?.items.isNullOrEmpty()
        && this.authorAudioBooks?.items.isNullOrEmpty()
        && this.authorComics?.items.isNullOrEmpty()
        && this.authorPodcasts?.items.isNullOrEmpty()
        && this.hostPodcasts?.items.isNullOrEmpty()
        && this.genres?.items.isNullOrEmpty()
        && this.sequences?.items.isNullOrEmpty()
        && this.publishers?.items.isNullOrEmpty()
}
/**
 * Возвращает текстовое представление для заголовка списка карточек
 */
fun CategoryTypeCard.toHeaderTextModel(): TextModel {
    // This when is exhaustive, so a new CategoryTypeCard value won't compile until it gets a title
    // here.
    val titleRes = when (this) {
        CategoryTypeCard.BOOK -> R.string.author_card_authors_books
        CategoryTypeCard.AUDIO -> R.string.author_card_authors_audiobooks
        CategoryTypeCard.COMICS -> R.string.author_card_authors_comics
        CategoryTypeCard.PERFORMER -> R.string.author_card_author_performer
        CategoryTypeCard.SERIES -> R.string.author_card_series
        CategoryTypeCard.GENRES -> R.string.author_card_genres
        CategoryTypeCard.PUBLISHER -> R.string.author_card_publishers
        CategoryTypeCard.TRANSLATORS -> R.string.author_card_translators
        CategoryTypeCard.TRANSLATORS_AUDIO -> R.string.author_card_audio_translators
        CategoryTypeCard.PODCASTS -> R.string.author_card_authors_podcasts
        CategoryTypeCard.HOST_PODCASTS -> R.string.author_card_host_podcasts
    }

    return TextModel.ResourceText(titleRes)
}
