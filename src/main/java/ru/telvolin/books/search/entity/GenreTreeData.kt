/*
 * Lets a genre list hold either real genres or placeholder rows behind one type.
 */
package ru.telvolin.books.search.entity

interface GenreTreeData {
    val isPlaceholder: Boolean
    val genres: List<SimpleGenre>
}
