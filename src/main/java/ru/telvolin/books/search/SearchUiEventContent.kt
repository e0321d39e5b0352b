/*
 * Labels whether a search event is a wish or a favorites addition.
 */
package ru.telvolin.books.search

enum class SearchUiEventContent {
    WHISH, ADD_TO_FAVORITES
}
