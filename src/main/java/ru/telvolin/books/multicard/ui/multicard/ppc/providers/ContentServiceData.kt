/*
 * Bundles the per-id wish, read status and download maps, the stored ids and the collection wish
 * map into one value that ContentServiceProvider publishes whole.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.download.DownloadState

@StabilityInferred(parameters = 0)
data class ContentServiceData(
    val wishList: Map<Int, WishState>,
    val doneList: Map<Int, ReadStatusState>,
    val downloadList: Map<Int, DownloadState>,
    val idsInStorage: List<Int>,
    val collectionWishList: Map<Int, WishState>
)
