/*
 * Carries the current user book sort order and the handler that receives a newly chosen order.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.UserSortOrder

data class SortUserBookBottomSheetData(
    val sortType: UserSortOrder,
    val onCloseAndSortChanged: (UserSortOrder) -> Unit,
) : TitleProvider
