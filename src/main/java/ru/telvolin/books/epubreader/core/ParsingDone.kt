/*
 * Takes parsing output as JSON. A blank string means the data is read from the saved file in the
 * current directory and measuring starts on it. Otherwise the decoded data is stored on jsi.
 */
package ru.telvolin.books.epubreader.core

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telvolin.books.favorites.EpubData
import ru.telvolin.books.favorites.JavaScriptInterface
import ru.telvolin.books.favorites.EpubFileUtils

internal suspend fun parsingDone(jsonEpubData: String, jsi: JavaScriptInterface) {

    // A string of only whitespace also counts as blank and takes the saved-file branch.
    when (jsonEpubData.isBlank()) {
        true -> {
            val parsingData = EpubFileUtils.getParsingData(jsi.currentDirPath)
            val epubData = Json.decodeFromString<EpubData>(parsingData)
            jsi.startMeasure(epubData)
        }
        else -> {
            jsi.epubData = Json.decodeFromString<EpubData>(jsonEpubData)
        }
    }
}
