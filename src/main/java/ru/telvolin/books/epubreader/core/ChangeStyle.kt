package ru.telvolin.books.epubreader.core

suspend fun changeStyle(isNeedMeasuring: Boolean, jsi: JavaScriptInterface, misc: EpubMiscellaneous) {
    // Chapters are reported right away only when no measuring is needed.
    if (isNeedMeasuring) jsi.listener.measureStarted() else jsi.listener.chaptersChanged(misc.chapters)
}
