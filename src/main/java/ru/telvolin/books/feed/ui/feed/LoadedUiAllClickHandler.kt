/*
 * Click callback that ignores its string argument and calls onAllClick on the held model.
 */
package ru.telvolin.books.feed.ui.feed

import ru.telvolin.books.feed.entity.FeedModel

internal class LoadedUiAllClickHandler(private val feedModel: FeedModel) : Function1<String, Unit> {
    /**
     * Throws ClassCastException unless feedModel is a FeedModel.Compilation.
     */
    override fun invoke(it: String): Unit = (feedModel as FeedModel.Compilation).onAllClick()
}
