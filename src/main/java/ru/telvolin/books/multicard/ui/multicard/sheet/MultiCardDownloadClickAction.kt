package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.content.ui.entity.changeState
import ru.telvolin.books.multicard.entity.CardUiEntity

/**
 * downloadState is read on each click and handed to changeState with the callback.
 */
private class MultiCardDownloadClickAction(private val data: CardUiEntity) : () -> Unit {
    override fun invoke() = changeState(data.downloadState, MultiCardDownloadClickCallback(data))
}
