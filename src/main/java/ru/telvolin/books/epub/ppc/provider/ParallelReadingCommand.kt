/*
 * Commands for parallel reading; START is the only value.
 */
package ru.telvolin.books.epub.ppc.provider

enum class ParallelReadingCommand {
    START
}
