/*
 * Callbacks a search results screen implements for taps on results. They cover wishing or opening
 * a media cover; opening, sharing or wishing a compilation; opening an article; and opening a
 * series, publisher, author or genre from its icon.
 */
package ru.telvolin.books.search

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.search.person.SearchPersonModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel

interface CommonSearchResultUiEvent {
    fun onCoverWishClick(content: MediaContent, wish: Boolean)
    fun onCoverClick(content: MediaContent)
    fun onCompilationClick(id: Int, title: String, contentType: ContentType)
    fun onCompilationShareClick(id: Int, title: String)
    fun onCompilationWishClick(id: Int, title: String, isWish: Boolean)
    fun onArticleCLick(id: Int, title: String)
    fun onSeriesIconClick(model: SearchSequenceModel)
    fun onPublisherIconClick(model: BasePublisherModel)
    fun onAuthorIconCLick(model: SearchPersonModel)
    fun onGenreIconClick(model: BaseGenreModel)
}
