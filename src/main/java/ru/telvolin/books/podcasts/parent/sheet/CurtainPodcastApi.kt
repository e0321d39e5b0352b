/*
 * Callbacks a podcast sheet invokes on user clicks: similar-content items, their wish toggles and
 * their "all" link, genres, and single or multiple items grouped by IconType. Implementations
 * decide the navigation or state change for each click.
 */
package ru.telvolin.books.podcasts.parent.sheet

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.podcasts.commonui.mappers.IconType
import ru.telvolin.books.ui.compose.utils.UiText

public interface CurtainPodcastApi {

    fun onSimilarContentItemClick(collectionTitle: TextModel, content: Content)

    /**
     * The wish flag travels together with the content and the title of the collection it was
     * clicked in.
     */
    fun onSimilarContentWishClick(
        feedCollectionTitle: TextModel,
        content: Content,
        isWish: Boolean,
    )

    fun onGenresClick(genre: BaseGenreModel)

    fun onOneItemClick(iconType: IconType, id: Int, title: String)

    fun onManyItemClick(iconType: IconType)

    fun onSimilarContentAllClick(collectionTitle: UiText, title: UiText)
}
