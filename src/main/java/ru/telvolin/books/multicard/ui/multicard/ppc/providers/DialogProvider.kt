/*
 * Passes dialog requests from emit to state through a core-utils KotlinFlow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class DialogProvider : DialogObserveProvider, DialogEventProvider {
    /**
     * Delivery behavior comes from FlowType.EVENT, unlike the REPLAY type that InitContentProvider
     * uses. State is taken once from observe().
     */
    private val privateState: KotlinFlow<DialogType> = flow(FlowType.EVENT)

    override val state: Flow<DialogType> = privateState.observe()


    override suspend fun emit(dialogType: DialogType) {
        privateState.emit(dialogType)
    }
}
