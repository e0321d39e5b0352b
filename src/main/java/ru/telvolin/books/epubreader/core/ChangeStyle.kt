/*
 * Tells the listener either that measuring has started or, when no measuring is needed, that the
 * chapters changed, passing misc.chapters.
 */
package ru.telvolin.books.epubreader.core

import ru.telvolin.books.favorites.JavaScriptInterface
import ru.telvolin.books.favorites.EpubMiscellaneous

internal suspend fun changeStyle(isNeedMeasuring: Boolean, jsi: JavaScriptInterface, misc: EpubMiscellaneous) {
    if (isNeedMeasuring) jsi.listener.measureStarted() else jsi.listener.chaptersChanged(misc.chapters)
}
