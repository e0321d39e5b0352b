/*
 * Holds a generic item list with a sequence id. totalCount is private but still takes part in
 * equals, hashCode and copy.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

public data class SearchSequenceOutputModel<T>(
    public val items: List<T>,
    private val totalCount: Int,
    public val sequenceId: Int,
) : Serializable
