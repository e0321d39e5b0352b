/*
 * Carries the read-list sheet's current isWithoutFragment flag, BookSortOrder and nullable content
 * type. Each is paired with a callback that receives the newly chosen value.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.book.ContentType

data class ReadSortWithContentTypeBottomSheetData(
    val isWithoutFragment: Boolean,
    val onCloseAndIsWithoutFragmentChanged: (isWithoutFragment: Boolean) -> Unit,

    val sortType: BookSortOrder,
    val onCloseAndSortChanged: (BookSortOrder) -> Unit,

    val contentType: ContentType?,
    val onCloseAndContentTypeChanged: (contentType: ContentType?) -> Unit,
) : TitleProvider
