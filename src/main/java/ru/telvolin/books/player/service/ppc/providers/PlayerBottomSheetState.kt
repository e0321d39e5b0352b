/*
 * Closed set of bottom sheet states; the audio sheets sit under their own nested sealed class, so
 * a when can match them as one group.
 */
package ru.telvolin.books.player.service.ppc.providers

sealed class PlayerBottomSheetState {
    sealed class AudioBottomSheets : PlayerBottomSheetState() {
        object ActionsBottomSheet : AudioBottomSheets()
    }

    object Hidden : PlayerBottomSheetState()
    object TimerBottomSheet : PlayerBottomSheetState()
    object SpeedBottomSheet : PlayerBottomSheetState()
    object ChromeCastBottomSheet : PlayerBottomSheetState()
}
