/*
 * Serializable EPUB part keyed by its path; optional fields default to null so they can be
 * omitted.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubPart(
    val partPath: String,
    val lang: String? = null,
    val isHidden: Boolean? = null,
    val isSubPart: Boolean? = null,
    val startSubPartPosition: EpubReaderPosition? = null,
    val endSubPartPosition: EpubReaderPosition? = null,
    // содержимое части
    val content: String? = null
) {

    /**
     * Rebuilt on each read from partPath, with an empty list and 0.
     */
    val position: EpubReaderPosition
            get() = EpubReaderPosition(this.partPath, emptyList(), 0);

}
