/*
 * Describes which player bottom sheet is open and the data it shows; Hidden means no sheet is
 * open.
 */
package ru.telvolin.books.player.service.ppc.producers

import ru.telvolin.books.player.entity.SleepTimerUiData
import ru.telvolin.books.player.entity.SpeedUiData
import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement

sealed class PlayerBottomSheetUiState {
    object Hidden : PlayerBottomSheetUiState()
    /**
     * Carries the speed data the playback speed sheet displays.
     */
    data class SpeedBottomSheet(
        val speedData: SpeedUiData
    ) : PlayerBottomSheetUiState()

    /**
     * Carries the sleep timer data for the timer sheet.
     */
    data class TimerBottomSheet(
        val timerData: SleepTimerUiData
    ) : PlayerBottomSheetUiState()

    /**
     * ChromeCastBottomSheet has the same shape, but is a separate case, so when-branches can tell
     * the two action sheets apart.
     */
    data class AudioActionsBottomSheet(
        val actions: List<BottomSheetElement>
    ) : PlayerBottomSheetUiState()

    data class ChromeCastBottomSheet(
        val actions: List<BottomSheetElement>
    ) : PlayerBottomSheetUiState()
}
