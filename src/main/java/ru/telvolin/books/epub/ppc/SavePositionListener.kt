package ru.telvolin.books.epub.ppc

/**
 * An interface that notifies about position changes.
 */
interface SavePositionListener<T : PositionData> {
    /**
     * Each implementation accepts only its own PositionData subtype through T.
     */
    fun savePosition(data: T)
}
