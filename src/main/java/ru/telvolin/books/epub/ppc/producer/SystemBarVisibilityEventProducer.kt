package ru.telvolin.books.epub.ppc.producer

/**
 * Write side of system bar visibility, kept apart from the observing interface.
 */
internal interface SystemBarVisibilityEventProducer {
    suspend fun emit(isVisible: Boolean)
}
