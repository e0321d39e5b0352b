/*
 * Suggestion state with its query; Hide always carries an empty list.
 */
package ru.telvolin.books.search

sealed class Suggestions(val list: List<String>, val query: String) {
    class Hide(query: String = "") : Suggestions(emptyList(), query)

    class Show(list: List<String>, query: String) : Suggestions(list, query)
}
