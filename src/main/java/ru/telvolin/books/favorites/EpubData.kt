/*
 * Serializable record of an unpacked EPUB's paths, language, parts, chapters, parsed parts,
 * measuring info and styles; every field has a default, so an empty object decodes.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubData(
    val baseUrl: String? = null,
    val opfFilePath: String? = null,
    val tocFilePath: String? = null,
    val lang: String? = null,
    val parts: List<EpubPart> = emptyList(),
    val chapters: List<EpubChapter> = emptyList(),
    val parsedParts: List<EpubPart> = emptyList(),
    val measuringMap: MutableMap<String, MeasuringInfo> = HashMap(),
    val styles: List<String> = emptyList()
)
