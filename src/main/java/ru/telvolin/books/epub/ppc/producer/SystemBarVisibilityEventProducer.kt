/*
 * Write-side contract that lets callers push a new system bar visibility flag.
 */
package ru.telvolin.books.epub.ppc.producer

interface SystemBarVisibilityEventProducer {
    suspend fun emit(isVisible: Boolean)
}
