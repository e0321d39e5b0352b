/*
 * The two visibility states of parallel reading.
 */
package ru.telvolin.books.epub.ppc.provider

enum class ParallelReadingState {
    VISIBLE,
    HIDDEN
}
