/*
 * Routes player bottom sheet states through a flow holder of EVENT type from the core utils. Both
 * writer contracts share one emit, and observers read state built from the holder's observe().
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

/**
 * Хранилище данных о состояние BTM SHEET
 */
class BottomSheetStateProviderImpl :
    BottomSheetStateObserveProvider,
    BottomSheetStateActionProvider,
    BottomSheetStateEventProvider {

    private val privateState = flow<PlayerBottomSheetState?>(
        type = FlowType.EVENT
    )

    override val state: Flow<PlayerBottomSheetState?> =
        privateState.observe()

    override suspend fun emit(state: PlayerBottomSheetState) {
        return privateState.emit(state)
    }
}
