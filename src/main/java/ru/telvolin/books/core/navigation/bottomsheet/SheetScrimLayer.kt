/*
 * Draws the screen content with a scrim over it whose color follows the sheet's target state. The
 * color is animated: HalfExpanded gives the half scrim color, Expanded gives the full scrim color
 * and any other target gives transparent. Scrim gets SheetHideAction as its dismiss action, and
 * that action shares the hideBottomSheet reference with the caller.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

/**
 * Класс для надложки бекграунда шторки.
 */
internal class SheetScrimLayer(
    private val content: @Composable BottomSheetNavigator.() -> Unit,
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val sheetState: State<ModalBottomSheetState>,
    private val hideBottomSheet: Ref.ObjectRef<() -> Unit>,
) : @Composable () -> Unit {

    /**
     * Отрисовка надложки.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content comes first inside the Box, so the scrim composed after it lies on top.
            content(bottomSheetNavigator)
            // The color is keyed on targetValue rather than the current value, so it starts
            // changing as soon as a transition begins.
            val animatedColor by animateColorAsState(
                targetValue = when (sheetState.value.targetValue) {
                    ModalBottomSheetValue.HalfExpanded -> bottomSheetNavigator.bottomSheetData.scrimColors.halfScrimColor
                    ModalBottomSheetValue.Expanded -> bottomSheetNavigator.bottomSheetData.scrimColors.fullScrimColor
                    else -> Color.Transparent
                },
                label = ""
            )

            // visible turns false once the target is Hidden, even while the sheet is still
            // animating out.
            Scrim(
                color = animatedColor,
                onDismiss = SheetHideAction(
                    hideBottomSheet = hideBottomSheet,
                    sheetState = sheetState,
                ),
                visible = sheetState.value.targetValue != ModalBottomSheetValue.Hidden,
            )
        }
    }
}
