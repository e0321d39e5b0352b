/*
 * Generic serializable page of results: the JSON "data" array maps to list, with totals and
 * page-navigation flags.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing JSON keys deserialize without error.
 */
@Serializable
class PagingResultModelNet<T>(
    @SerialName("data") val list: List<T>? = null,
    val totalCount: Int? = null,
    val totalPages: Int? = null,
    val hasNextPage: Boolean? = null,
    val hasPrevPage: Boolean? = null,
    val count: Int? = null,
    val page: Int? = null,
)
