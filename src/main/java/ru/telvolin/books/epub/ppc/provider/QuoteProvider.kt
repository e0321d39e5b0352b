/*
 * Passes QuoteAction values from a non-suspending emit to the flow that observers collect. It uses
 * a flow built with FlowType.LISTENER.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class QuoteProvider(private val coroutineScope: EpubCoroutineScope) : QuoteEventProvider, QuoteObserveProvider {

    private val privateFlow = flow<QuoteAction>(FlowType.LISTENER)
    override val flow: Flow<QuoteAction> = privateFlow.observe()

    /**
     * Launches the suspending emit in EpubCoroutineScope, so this returns before delivery. Once
     * that scope is cancelled, launched emits do not run.
     */
    override fun emit(action: QuoteAction) {
        coroutineScope.launch { privateFlow.emit(action) }
    }
}
