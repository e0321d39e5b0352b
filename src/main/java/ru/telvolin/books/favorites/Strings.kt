package ru.telvolin.books.favorites

/**
 * Fixed texts of the web reader core that have no Android context to read resources from.
 */
internal object Strings {

    /** Title of a book part that has no chapter of its own, e.g. "Часть 3". */
    fun epubPart(number: Int): String = "Часть $number"
}
