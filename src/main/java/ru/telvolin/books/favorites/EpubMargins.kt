/*
 * Serializable holder of four integer margins: top, bottom, start and end.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubMargins(
    val top: Int,
    val bottom: Int,
    val start: Int,
    val end: Int,
)
