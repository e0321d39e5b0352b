/*
 * Read-only contract exposing the latest PageData as a StateFlow whose value may be null.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.favorites.PageData

interface PageDataObserveProvider {
    val pageDataState: StateFlow<PageData?>
}
