/*
 * Turns the sheet's last recorded state into a stream of initial data for the collector. A
 * snapshot flow re-reads lastState through LastStateGetter. Each new value is paired with the
 * navigator's current sheet data and wrapped into ModalBottomSheetInitialData. When value is
 * false, the sheet value is forced to Hidden and isVisible is false.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Переключение на поток начальных данных шторки, построенный по её последнему состоянию.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun FlowCollector<ModalBottomSheetInitialData>.emitLastStateFlow(
    value: Boolean,
    lastState: MutableState<ModalBottomSheetValue>,
    bottomSheetNavigator: BottomSheetNavigator,
) {
    // emitAll suspends while the snapshot flow runs, and that flow does not complete by itself.
    // Only lastState is read inside the snapshot block, so a change to the navigator's data alone
    // triggers no new emission.
    emitAll(
        snapshotFlow(LastStateGetter(lastState))
            .map { lastStateValue ->
                bottomSheetNavigator.bottomSheetData to
                        if (value) lastStateValue else ModalBottomSheetValue.Hidden
            }
            .map { (data, sheetValue) ->
                ModalBottomSheetInitialData(
                    data = data,
                    sheetValue = sheetValue,
                    isVisible = value,
                )
            }
    )
}
