/*
 * Write-only side of a nullable progress value, visible only inside this module.
 */
package ru.telvolin.books.epub.ppc.provider

internal interface FloatingProgressActionProvider {
    fun emit(progress: Int?)
}
