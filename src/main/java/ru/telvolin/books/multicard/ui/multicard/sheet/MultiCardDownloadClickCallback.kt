/*
 * Passes whatever DownloadState it is invoked with straight to the card's onDownloadClick; it
 * holds no state beyond the card reference.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.multicard.entity.CardUiEntity

internal class MultiCardDownloadClickCallback(private val data: CardUiEntity) : (DownloadState) -> Unit {
    override fun invoke(p: DownloadState) = data.onDownloadClick(p)
}
