/*
 * Carries a sort sheet's inputs: the current BookSortOrder and a nullable ContentType, each paired
 * with a callback that SortWithContentTypeBottomSheet invokes with the converted new value.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.book.ContentType

data class SortWithContentTypeBottomSheetData(
    val sortType                 : BookSortOrder,
    val onCloseAndSortChanged    : (BookSortOrder) -> Unit,
    val contentType              : ContentType?,
    val onCloseAndContentTypeChanged : (ContentType?) -> Unit,
) : TitleProvider
