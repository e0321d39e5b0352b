/*
 * Describes an action row whose leading slot shows either an icon or a progress value, chosen by
 * state.
 */
package ru.telvolin.books.ui.compose.common.bottomsheet.base.elements

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Fields match BottomSheetActionElement, with state in place of the fixed icon resource.
 */
data class BottomSheetActionProgressElement(
    val state: BottomSheetActionProgressState,
    val text: UiText,
    val textColor: ActionTextColor,
    val innerImagePadding: PaddingValues = PaddingValues(0.dp),
    val iconColorTint: ActionIconColorTint? = null,
    val onClick: () -> Unit
) : BottomSheetElement()
