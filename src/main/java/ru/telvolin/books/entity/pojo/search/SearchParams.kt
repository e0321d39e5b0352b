/*
 * Serializable contract for search filters, implemented by CopySearchParams, where list fields
 * hold ids or codes to match and year and sort are nullable.
 */
package ru.telvolin.books.entity.pojo.search

import java.io.Serializable

interface SearchParams : Serializable {
    val query: String

    val authorIdList: List<Int>

    val publisherIdList: List<Int>

    val languageIsoList: List<String>

    val starsRating: List<Int>

    val seriesIdList: List<Int>

    val readerIdList: List<Int>

    val translatorsList: List<Int>

    /**
     * Null means no year is set.
     */
    val year: Int?

    val genreIdList: List<Long>

    val consumptionTypeIdList: List<Int>

    val sort: SearchSort?
}
