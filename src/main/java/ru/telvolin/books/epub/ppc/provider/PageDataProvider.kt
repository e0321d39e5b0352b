/*
 * Stores the latest PageData in one MutableStateFlow that starts at null. emit replaces it and
 * clearPageData resets it to null, and readers see both through pageDataState.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.favorites.PageData

class PageDataProvider : PageDataObserveProvider, PageDataEventProvider {

    private val privateState = MutableStateFlow<PageData?>(null)

    override val pageDataState: StateFlow<PageData?> = privateState.asStateFlow()

    override suspend fun emit(pageData: PageData) {
        // On a MutableStateFlow, emit never suspends and acts like setting value, so a PageData
        // equal to the current one reaches no collector.
        privateState.emit(pageData)
    }

    override fun clearPageData() {
        privateState.value = null
    }
}
