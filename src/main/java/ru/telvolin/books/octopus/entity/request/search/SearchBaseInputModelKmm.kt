/*
 * Holds count, page and query with no defaults, so all three must be given.
 */
package ru.telvolin.books.octopus.entity.request.search

data class SearchBaseInputModelKmm(val count: Int, val page: Int, val query: String)
