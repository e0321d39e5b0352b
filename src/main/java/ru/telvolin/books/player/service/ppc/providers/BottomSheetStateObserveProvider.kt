package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

/**
 * Typed as Flow rather than StateFlow, so there is no current value to read.
 */
interface BottomSheetStateObserveProvider {
    /**
     * Наблюдатель за переключением экран btm sheet плеера
     */
    val state: Flow<PlayerBottomSheetState?>
}
