package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

/**
 * Page margins in the form the web core reads them (JSON keys top, bottom, start, end), with the
 * horizontal margin type already added to start and end.
 */
@Serializable
internal data class EpubJsMargins(
    val top: Int,
    val bottom: Int,
    val start: Int,
    val end: Int,
)
