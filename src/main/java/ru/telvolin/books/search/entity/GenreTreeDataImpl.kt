/*
 * Implements GenreTreeData as two cases, with isPlaceholder worked out from the subtype rather
 * than stored.
 */
package ru.telvolin.books.search.entity

sealed class GenreTreeDataImpl : GenreTreeData {
    override val isPlaceholder: Boolean get() = this is PlaceHolder

    data class Data(
        override val genres: List<SimpleGenre>,
    ) : GenreTreeDataImpl()

    object PlaceHolder : GenreTreeDataImpl() {
        /**
         * Each read builds a fresh list of ten default SimpleGenre objects.
         */
        override val genres: List<SimpleGenre>
            get() = List(10) { SimpleGenre() }
    }
}
