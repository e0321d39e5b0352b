/*
 * Immutable search filter implementing SearchParams in which every field has a default, so a
 * no-argument instance has an empty query, empty lists, no year and no sort, and the data class
 * copy() can change a single filter at a time.
 */
package ru.telvolin.books.entity.pojo.search

/**
 * genreIdList holds Long ids, while the other id lists hold Int.
 */
data class CopySearchParams(
        override val query: String = "",
        override val consumptionTypeIdList: List<Int> = listOf(),
        override val genreIdList: List<Long> = listOf(),
        override val authorIdList: List<Int> = listOf(),
        override val readerIdList: List<Int> = listOf(),
        override val translatorsList: List<Int> = listOf(),
        override val publisherIdList: List<Int> = listOf(),
        override val seriesIdList: List<Int> = listOf(),
        override val year: Int? = null,
        override val languageIsoList: List<String> = listOf(),
        override val starsRating: List<Int> = listOf(),
        override val sort: SearchSort? = null
) : SearchParams
