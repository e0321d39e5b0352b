/*
 * Write-only contract for replacing the current PageApi; null is an accepted value.
 */
package ru.telvolin.books.epub.ppc.provider

interface PageApiActionProvider {
    fun setApi(api: PageApi?)
}
