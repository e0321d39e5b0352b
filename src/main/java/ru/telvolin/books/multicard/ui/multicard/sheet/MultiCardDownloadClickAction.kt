/*
 * Click handler that calls changeState on the card's downloadState with a
 * MultiCardDownloadClickCallback, which forwards the DownloadState it receives to onDownloadClick.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.entity.changeState
import ru.telvolin.books.multicard.entity.CardUiEntity

internal class MultiCardDownloadClickAction(private val data: CardUiEntity) : () -> Unit {
    override fun invoke() = data.downloadState.changeState(MultiCardDownloadClickCallback(data))
}
