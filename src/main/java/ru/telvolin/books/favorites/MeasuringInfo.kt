package ru.telvolin.books.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are "pages" and "parts". totalPages keeps its own name.
 */
@Serializable
data class MeasuringInfo(
    val totalPages: Int,
    @SerialName("pages")
    val pagesInfo: List<EpubPageInfo>,
    @SerialName("parts")
    val partsInfo: List<EpubPartInfo>,
    /** The reading position the web core stood at when it finished measuring, if it sent one. */
    val currentPosition: EpubReaderPosition? = null,
)
