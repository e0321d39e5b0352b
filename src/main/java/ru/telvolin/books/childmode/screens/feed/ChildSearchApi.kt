/*
 * Search callbacks the child feed adds to the generic search window widget, covering content type,
 * genre choice and removal, retry and loading more results.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.widget.SearchWindowWidgetApi

interface ChildSearchApi : SearchWindowWidgetApi {
    fun onClickContentType(contentType: ContentType)
    fun onNeedGenres()
    fun onRemoveGenre()
    fun onChooseGenre(genreId: Int)
    fun onSearchRepeatClick()
    fun loadSearchMore()
}
