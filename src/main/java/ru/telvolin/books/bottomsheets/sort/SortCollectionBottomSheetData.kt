/*
 * Carries the current collection sort and the callback that receives the user's newly chosen sort.
 */
package ru.telvolin.books.bottomsheets.sort

import ru.telvolin.books.bottomsheets.base.TitleProvider
import ru.telvolin.books.entity.pojo.CollectionSort

data class SortCollectionBottomSheetData(
    val sortType: CollectionSort,
    val onCloseAndSortChanged: (CollectionSort) -> Unit,
) : TitleProvider
