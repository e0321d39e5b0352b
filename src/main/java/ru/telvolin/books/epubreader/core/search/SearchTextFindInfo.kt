/*
 * Serializable search hit: a book position plus the matched and display text.
 */
package ru.telvolin.books.epubreader.core.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchTextFindInfo(
    val position: EpubSearchPosition,
    val findText: String = "",
    val textToShow: String = "",
)
