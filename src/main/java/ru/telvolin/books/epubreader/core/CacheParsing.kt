/*
 * Serializes the current EPUB parsing results to JSON and writes them to the directory in
 * jsi.currentDirPath. The blank-input branch of parsingDone reads that file back.
 */
package ru.telvolin.books.epubreader.core

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telvolin.books.favorites.EpubData
import ru.telvolin.books.favorites.JavaScriptInterface
import ru.telvolin.books.favorites.EpubFileUtils

internal suspend fun cacheParsing(epubData: EpubData, jsi: JavaScriptInterface) {

    // Copies each field of epubData unchanged except parsedParts, which comes from jsi, so the
    // saved record holds the parts collected there.
    val epubDataForWrite = EpubData(
        baseUrl = epubData.baseUrl,
        opfFilePath = epubData.opfFilePath,
        tocFilePath = epubData.tocFilePath,
        lang = epubData.lang,
        parts = epubData.parts,
        chapters = epubData.chapters,
        parsedParts = jsi.parsedParts,
        measuringMap = epubData.measuringMap,
        styles = epubData.styles
    )

    val epubDataJson = Json.encodeToString(epubDataForWrite)
    EpubFileUtils.writeParsingData(jsi.currentDirPath, epubDataJson)
}
