package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор [Flow], который раскрывает или скрывает "модальное окно" в зависимости от полученного значения.
 *
 * [scope] - CoroutineScope контекста в котором будет вызвана корутина.
 * [bottomSheetNavigator] - модальный навигатор который хранит состояние нижней шторки.
 * [sheetState] - текущее состояние [ModalBottomSheetState].
 */
internal class SheetStateCollector(
    private val scope: CoroutineScope,
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val sheetState: State<ModalBottomSheetState>
) : FlowCollector<BottomSheetNavigatorState> {

    override suspend fun emit(state: BottomSheetNavigatorState) {
        if (state is BottomSheetNavigatorState.Hidden) {
            try {
                // onHidden runs only after hide() finishes; the try covers only starting the
                // coroutine, not failures inside it.
                scope.launch {
                    sheetState.value.hide()
                    bottomSheetNavigator.onHidden(state.isDismiss)
                }
            } catch (ex: Exception) {
            }
        } else if (state is BottomSheetNavigatorState.Expanded) {
            if (sheetState.value.currentValue == ModalBottomSheetValue.Expanded) {
                // This hide is started without waiting, so the show below may overlap it.
                scope.launch { sheetState.value.hide() }
            }
            val needDelay = !bottomSheetNavigator.bottomSheetData.skipHalfExpanded
            // Suspends emit for 800 ms when half-expansion is allowed, delaying handling of the
            // next state too.
            if (needDelay) delay(800L)
            try {
                scope.launch { sheetState.value.show() }
            } catch (ex: Exception) {
            }
        }
    }
}
