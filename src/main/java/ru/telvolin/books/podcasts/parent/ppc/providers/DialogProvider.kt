package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class DialogProvider : DialogObserveProvider,
    DialogEventProvider {
    private val privateState: KotlinFlow<DialogType> = flow(FlowType.EVENT)
    /**
     * observe() is called once at construction, so every collector of state shares the same source
     * that emit writes into.
     */
    override val state: Flow<DialogType> = privateState.observe()
    override suspend fun emit(dialogType: DialogType) {
        privateState.emit(dialogType)
    }
}
