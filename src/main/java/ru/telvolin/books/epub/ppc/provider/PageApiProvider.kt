/*
 * Keeps one current PageApi in a MutableStateFlow that starts at null. Writers replace it through
 * setApi, and readers only get a read-only StateFlow view of the same state.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PageApiProvider : PageApiObserveProvider, PageApiActionProvider {

    /**
     * Private, so setApi is the only way to change it. Assigning an api equal to the current one
     * notifies no collector.
     */
    private val privateState = MutableStateFlow<PageApi?>(null)

    override val pageApi: StateFlow<PageApi?> = privateState.asStateFlow()

    override fun setApi(api: PageApi?) {
        privateState.value = api
    }
}
