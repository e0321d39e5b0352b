/*
 * Wraps a Material BottomSheetScaffold so that host content sits behind a dimming overlay whose
 * opacity follows how far the sheet is open. The caller-owned BottomSheetScaffoldState is the
 * shared state: the scaffold drives it, the sheet content is told whether it is collapsed, and the
 * overlay helper reads its fraction on each recomposition. The peek height animates down to zero
 * when the widget is hidden, and taps on the overlay go to onBackgroundCLick.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import ru.telvolin.books.ui.compose.common.bottomsheet.getCurrentFraction
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CurtainWidget(
    sheetContent: @Composable ColumnScope.(Boolean) -> Unit,
    sheetBackgroundColor: Color = LibraryTheme.colors.backgroundModal,
    topCornerShapeDp: Dp = 20.dp,
    sheetPeekHeight: Dp = 64.dp,
    backgroundColor: Color = LibraryTheme.colors.backgroundOverlay,
    isVisible: Boolean = true,
    bottomSheetState: BottomSheetScaffoldState,
    content: @Composable () -> Unit,
    onBackgroundCLick: () -> Unit,
) {
    // Animating the peek height makes hiding slide the sheet down instead of removing it in one
    // frame.
    val animatedHeight by animateDpAsState(
        targetValue = if (isVisible) sheetPeekHeight else 0.dp,
    )

    // Background and content colors are transparent so the host content, not the scaffold surface,
    // shows behind the sheet.
    BottomSheetScaffold(
        scaffoldState = bottomSheetState,
        sheetContent = { sheetContent(bottomSheetState.bottomSheetState.isCollapsed) },
        sheetShape = MaterialTheme.shapes.large.copy(
            topStart = CornerSize(topCornerShapeDp),
            topEnd = CornerSize(topCornerShapeDp)
        ),
        sheetElevation = 8.dp,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetPeekHeight = animatedHeight,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
    ) { paddingValues: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = max(paddingValues.calculateBottomPadding() - topCornerShapeDp, 0.dp),
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is drawn first so the Spacer after it covers it. The Box's bottom padding is
            // the scaffold padding minus the corner radius, clamped at zero, e.g. 64dp - 20dp =
            // 44dp, so content runs under the rounded corners.
            content()

            // The overlay exists only while the fraction is above zero, so when it is zero taps
            // reach the content.
            if (bottomSheetState.getCurrentFraction() > 0) {
                // Being clickable, the overlay takes taps on the dimmed area and passes them to
                // onBackgroundCLick.
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor.processBackgroundColor(bottomSheetState).value)
                        .clickable(
                            onClick = onBackgroundCLick
                        )
                )
            }
        }
    }
}

/**
 * Alpha is the sheet fraction clamped to the range from zero to the source alpha, so the dimming
 * never exceeds the given color's opacity, e.g. with source alpha 0.6, fraction 0.3 gives 0.3 and
 * fraction 0.9 gives 0.6.
 */
@Composable
private fun Color.processBackgroundColor(state: BottomSheetScaffoldState): State<Color> {
    val processedBackgroundColor = remember { mutableStateOf(Color.Transparent) }
    val sourceColor = this
    val sourceAlpha = sourceColor.alpha

    processedBackgroundColor.value = sourceColor
        .copy(
                alpha = state
                    .getCurrentFraction()
                    .coerceIn(
                        minimumValue = 0f,
                        maximumValue = sourceAlpha
                    )
            )
    return processedBackgroundColor
}
