/*
 * Holds seven per-category media sizes as Long values, and sum totals all seven.
 */
package ru.telvolin.books.profile.screens.main

data class MediaSize(
    val books: Long,
    val audio: Long,
    val summaries: Long,
    val press: Long,
    val school: Long,
    val own: Long,
    val comics: Long,
) {
    fun sum(): Long =
        books + audio + summaries + press + school + own + comics
}
