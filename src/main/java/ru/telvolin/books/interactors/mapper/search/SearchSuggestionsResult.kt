/*
 * Reduces a suggestions response to the text of each item, keeping order.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.octopus.entity.response.search.suggestions.SearchSuggestionsResultKmm

fun SearchSuggestionsResultKmm.toAppData(): List<String> = items.map { it.text }
