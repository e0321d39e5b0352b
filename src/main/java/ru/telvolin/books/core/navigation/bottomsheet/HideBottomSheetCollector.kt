package ru.telvolin.books.core.navigation.bottomsheet

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор [Flow], который вызывает [hideBottomSheet] при получении любого значения.
 */
private class HideBottomSheetCollector(
    private val hideBottomSheet: Ref.ObjectRef<(() -> Unit)?>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Reads element on every emit, so a callback assigned later is still used; a null callback
        // does nothing.
        hideBottomSheet.element?.invoke()
    }
}
