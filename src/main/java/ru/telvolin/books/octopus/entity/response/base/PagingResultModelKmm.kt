/*
 * One page of results with total counts, the current page number and flags for the previous and
 * next pages.
 */
package ru.telvolin.books.octopus.entity.response.base

class PagingResultModelKmm<T>(
    val list: List<T>,
    val totalCount: Int,
    val totalPages: Int,
    val hasNextPage: Boolean,
    val hasPrevPage: Boolean,
    val page: Int
)
