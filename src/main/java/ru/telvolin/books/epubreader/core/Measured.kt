/*
 * Handles the result of a measuring pass. On success it stores the root pages, reports chapter
 * changes, saves the EPUB data and replays a pending position change. On failure it reapplies the
 * current style.
 */
package ru.telvolin.books.epubreader.core

import ru.telvolin.books.favorites.JavaScriptInterface
import ru.telvolin.books.favorites.EpubMiscellaneous
import ru.telvolin.books.favorites.MeasuringInfo

internal suspend fun measured(
    measuringInfoResult: Result<MeasuringInfo>,
    epubMisc: EpubMiscellaneous,
    jsi: JavaScriptInterface
) {
    if (measuringInfoResult.isSuccess) {

        epubMisc.rootPages = measuringInfoResult.getOrThrow()

        jsi.listener.chaptersChanged(epubMisc.chapters)
        jsi.writeEpubData(jsi.currentDirPath, epubMisc.epubData)

        // The flag is cleared before the call, so the pending change is sent only once. If the
        // current position is null, nothing is sent.
        if (jsi.isNeedCallPositionChangeAfterMeasure) {
            jsi.isNeedCallPositionChangeAfterMeasure = false
            epubMisc.currentPosition?.let { jsi.positionChanged(it) }
        }
    } else {

        jsi.changeStyle(jsi.currentStyle)
    }
}
