/*
 * Holds the settings a bottom sheet is shown with: back-press hiding, scrim colors, shape,
 * elevation, colors, half-expanded skipping and system padding, plus a flag that marks default
 * data.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Only this primary constructor sets isDefault. A call with six to eight arguments resolves to the
 * secondary constructor instead, which sets isDefault to false and defaults the two trailing flags
 * to true. Because isDefault is a primary property, equals and copy take it into account.
 */
data class BottomSheetData(
    val hideOnBackPress: Boolean,
    val scrimColors: ScrimColors,
    val sheetShape: Shape,
    val sheetElevation: Dp,
    val sheetBackgroundColor: Color,
    val sheetContentColor: Color,
    val skipHalfExpanded: Boolean,
    val isNeedSystemPadding: Boolean,
    val isDefault: Boolean
) {
    // Creates non-default sheet data.
    constructor(
        hideOnBackPress: Boolean,
        scrimColors: ScrimColors,
        sheetShape: Shape,
        sheetElevation: Dp,
        sheetBackgroundColor: Color,
        sheetContentColor: Color,
        skipHalfExpanded: Boolean = true,
        isNeedSystemPadding: Boolean = true
    ) : this(
        hideOnBackPress,
        scrimColors,
        sheetShape,
        sheetElevation,
        sheetBackgroundColor,
        sheetContentColor,
        skipHalfExpanded,
        isNeedSystemPadding,
        false
    )
}
