/*
 * Carries the same sort and nullable content-type inputs and callbacks as
 * SortWithContentTypeBottomSheetData, plus a FilterAccessUiEntity field. Like that class, it
 * implements TitleProvider without a body of its own.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity

data class WishSortWithContentTypeBottomSheetData(
    val sortType                     : BookSortOrder,
    val onCloseAndSortChanged        : (BookSortOrder) -> Unit,
    val filterAccess                 : FilterAccessUiEntity,
    val contentType                  : ContentType?,
    val onCloseAndContentTypeChanged : (ContentType?) -> Unit,
) : TitleProvider
