/*
 * Turns touch callbacks into a stream of Unit events: onTouchEmit fires a call on a listener-type
 * event flow, and touchFlow is the observed side of that same flow.
 */
package ru.telvolin.books.epub.ppc.provider

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

@StabilityInferred(parameters = 0)
class TouchProvider(private val coroutineScope: EpubCoroutineScope) :
    TouchActionProvider, TouchObserveProvider {

    private val privateState: KotlinFlow<Unit> = flow(FlowType.LISTENER)

    override val touchFlow: Flow<Unit> = privateState.observe()

    /**
     * Returns at once, because each touch launches its own coroutine in the reader's scope, so
     * callers need not be suspending.
     */
    override fun onTouchEmit() {
        coroutineScope.launch {
            privateState.call()
        }
    }
}
