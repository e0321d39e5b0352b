/*
 * Renders the sheet's body as ColumnScope content. It wraps the caller's sheet content in a Box
 * that adds status-bar padding, the navigator's background color and a shadow that grows with the
 * sheet's distance from the top of the root. A float state is written on each layout pass and read
 * by the graphics layer. A back handler is composed only while the sheet is visible.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * Holds the navigator, the sheet state and the content, so this object can be passed where a
 * composable ColumnScope block is expected.
 */
internal class SheetLayoutContent(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val sheetState: State<ModalBottomSheetState>,
    private val sheetContent: @Composable (BottomSheetNavigator) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The color is read during composition because the graphicsLayer block below is not
        // composable and cannot read the theme.
        val modalSurfaceColor = LibraryTheme.colors.greyscale800
        // The sheet's top edge in the host, which the layout's state no longer exposes.
        val sheetOffset = remember { mutableFloatStateOf(0f) }

        Box(
            modifier = Modifier
                .thenIf(
                    bottomSheetNavigator.bottomSheetData.isNeedSystemPadding &&
                            (sheetState.value.targetValue == ModalBottomSheetValue.Expanded ||
                            sheetState.value.targetValue == ModalBottomSheetValue.HalfExpanded),
                    {
                        // Padding applies only when the flag is set and the target is Expanded
                        // or HalfExpanded.
                        Modifier.statusBarsPadding()
                    }
                )
                .onGloballyPositioned { sheetOffset.floatValue = it.positionInRoot().y }
                .graphicsLayer {
                    // Reading the float state inside graphicsLayer lets an offset change redraw
                    // the layer without recomposing. For example, an offset of 120f turns clipping
                    // on and gives a shadow elevation of 120f. An offset of 0f or less gives no
                    // clip and no shadow.
                    val sheetOffsetY = sheetOffset.floatValue
                    clip = sheetOffsetY > 0f
                    shape = RectangleShape
                    shadowElevation = sheetOffsetY.coerceAtLeast(0f)
                    ambientShadowColor = modalSurfaceColor
                    spotShadowColor = modalSurfaceColor
                }
                .background(bottomSheetNavigator.bottomSheetData.sheetBackgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            sheetContent(bottomSheetNavigator)

            // The handler leaves composition as soon as the sheet stops being visible.
            if (sheetState.value.isVisible) {
                BottomSheetNavigatorBackHandler(bottomSheetNavigator)
            }
        }
    }
}
