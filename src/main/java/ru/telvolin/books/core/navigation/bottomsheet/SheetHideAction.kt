/*
 * Dismiss action for the scrim that calls the shared hide callback only while the sheet is still
 * shown.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
/**
 * Скрытие шторки.
 */
internal class SheetHideAction(
    private val hideBottomSheet: Ref.ObjectRef<() -> Unit>,
    private val sheetState: State<ModalBottomSheetState>,
) : () -> Unit {

    /**
     * Вызов поведения.
     */
    override fun invoke() {
        // The sheet must be visible and not already heading to Hidden, so a running hide is not
        // requested twice.
        if (sheetState.value.targetValue != ModalBottomSheetValue.Hidden && sheetState.value.isVisible)
            // The element is read at call time, so the callback can be replaced after
            // construction.
            hideBottomSheet.element.invoke()
    }
}
