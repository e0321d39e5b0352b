/*
 * CommonProvider feeds both common-event interfaces from one private flow: emit pushes a
 * CommonEvent in, and commonStateFlow is the read-only view handed to collectors.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class CommonProvider : CommonStateEventProvider, CommonStateObserveProvider {

    /**
     * Private flow of common events.
     */
    private val privateState = flow<CommonEvent>(
        type = FlowType.LISTENER
    )

    /**
     * Flow of common events.
     */
    override val commonStateFlow: Flow<CommonEvent> = privateState.observe()

    override suspend fun emit(commonEvent: CommonEvent) {
        privateState.emit(commonEvent)
    }

}
