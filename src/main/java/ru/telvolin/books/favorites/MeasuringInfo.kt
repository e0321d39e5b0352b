package ru.telvolin.books.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are "pages" and "parts". totalPages keeps its own name.
 */
@Serializable
internal data class MeasuringInfo(
    val totalPages: Int,
    @SerialName("pages")
    val pagesInfo: List<EpubPageInfo>,
    @SerialName("parts")
    val partsInfo: List<EpubPartInfo>,
)
