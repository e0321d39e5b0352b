/*
 * Two-valued visibility flag for the parallel reading dialog; the dialog data defaults to HIDDEN.
 */
package ru.telvolin.books.parallel.reading

enum class ParallelReadingDialogState {
    HIDDEN,
    VISIBLE
}
