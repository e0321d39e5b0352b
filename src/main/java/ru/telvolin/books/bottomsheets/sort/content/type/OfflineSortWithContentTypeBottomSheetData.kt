/*
 * Carries the offline sheet's current sort order and content type, each paired with a callback
 * that receives the newly chosen value.
 */
package ru.telvolin.books.bottomsheets.sort.content.type

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.OfflineBookSortOrder
import ru.telvolin.books.entity.pojo.book.ContentType

data class OfflineSortWithContentTypeBottomSheetData(
    val sortType: OfflineBookSortOrder,
    val onCloseAndSortChanged: (OfflineBookSortOrder) -> Unit,

    val contentType: ContentType?,
    val onCloseAndContentTypeChanged: (contentType: ContentType?) -> Unit,
) : TitleProvider
