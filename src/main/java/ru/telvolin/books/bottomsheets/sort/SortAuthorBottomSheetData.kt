/*
 * Carries the current author sort and the callback that receives the newly chosen sort.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.author.AuthorSort

data class SortAuthorBottomSheetData(
    val sortType: AuthorSort,
    val onCloseAndSortChanged: (AuthorSort) -> Unit,
) : TitleProvider
