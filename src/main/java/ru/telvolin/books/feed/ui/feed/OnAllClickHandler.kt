package ru.telvolin.books.feed.ui.feed

import ru.telvolin.books.feed.entity.FeedModel

/**
 * feedModel must be a FeedModel.Compilation; otherwise invoking throws ClassCastException.
 */
internal class OnAllClickHandler(val feedModel: FeedModel)

// The clicked value is ignored; the compilation's own "all" action runs.
internal operator fun OnAllClickHandler.invoke(it: String) {
    (feedModel as FeedModel.Compilation).onAllClick()
}
