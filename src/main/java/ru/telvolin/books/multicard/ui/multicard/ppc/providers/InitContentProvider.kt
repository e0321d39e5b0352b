/*
 * Passes content ids from emit to state through a core-utils KotlinFlow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class InitContentProvider : InitContentObserveProvider, InitContentActionProvider {
    /**
     * Built with FlowType.REPLAY rather than the EVENT type DialogProvider uses, and the exact
     * replay rule lives in flow().
     */
    private val privateState: KotlinFlow<Int> = flow(FlowType.REPLAY)

    override val state: Flow<Int> = privateState.observe()


    override suspend fun emit(contentId: Int) {
        privateState.emit(contentId)
    }
}
