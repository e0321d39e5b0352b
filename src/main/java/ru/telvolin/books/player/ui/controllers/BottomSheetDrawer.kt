/*
 * Shows the player's modal bottom sheet for whichever sheet variant the UI state holds.
 * BottomSheetDrawer picks the content for each PlayerBottomSheetUiState subtype and hands it to
 * the navigator from LocalBottomSheetNavigator, together with one shared BottomSheetData.
 * CustomPlayerContentWithCurtain wraps that content in a full-width area that hides the sheet when
 * tapped, an optional handle bar, and an inner panel that draws its own shape, shadow and
 * background. The panel does this drawing because getBaseEpubBottomSheetData gives the sheet
 * container a transparent background and zero elevation.
 */
package ru.telvolin.books.player.ui.controllers

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetData
import ru.telvolin.books.core.navigation.bottomsheet.BottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.core.navigation.bottomsheet.ScrimColors
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.ui.content.ActionsBottomSheetContent
import ru.telvolin.books.player.ui.content.ChromeCastBottomSheetContent
import ru.telvolin.books.player.ui.content.SpeedBottomSheetContent
import ru.telvolin.books.player.ui.content.TimerBottomSheetContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * ARGB colour whose leading alpha byte makes the scrim only partly opaque behind every player
 * sheet.
 */
private val scrimBottomSheetColor = Color(0x991D2023)

/**
 * The sheet is driven only by bottomSheetState; onHide is forwarded as the navigator's onHidden
 * callback and is not called here directly.
 */
@Composable
fun BottomSheetDrawer(
    bottomSheetState: PlayerBottomSheetUiState,
    onHide: () -> Unit,
) {
    val navigator = LocalBottomSheetNavigator.current
    // The delegate is read during composition, so each branch passes the onHide lambda from the
    // latest recomposition.
    val currentOnHide by rememberUpdatedState(newValue = onHide)

    // Built once before the branch so every variant shares the same remembered sheet
    // configuration.
    val baseBottomSheetData = getBaseEpubBottomSheetData()
    // The four visible variants differ only in the inner content composable. Hidden and any other
    // subtype compose no navigator content.
    when (bottomSheetState) {
        is PlayerBottomSheetUiState.AudioActionsBottomSheet -> {
            // sheetContent runs with the navigator as its receiver, and it is passed on so a tap
            // outside the inner panel can hide the sheet.
            navigator.Content(
                bottomSheetData = baseBottomSheetData,
                onHidden = currentOnHide,
                sheetContent = {
                    CustomPlayerContentWithCurtain(navigator = this) {
                        ActionsBottomSheetContent(bottomSheetState.actions)
                    }
                },
            )
        }

        is PlayerBottomSheetUiState.SpeedBottomSheet -> {
            navigator.Content(
                bottomSheetData = baseBottomSheetData,
                onHidden = currentOnHide,
                sheetContent = {
                    CustomPlayerContentWithCurtain(navigator = this) {
                        SpeedBottomSheetContent(bottomSheetState.speedData)
                    }
                },
            )
        }

        is PlayerBottomSheetUiState.TimerBottomSheet -> {
            navigator.Content(
                bottomSheetData = baseBottomSheetData,
                onHidden = currentOnHide,
                sheetContent = {
                    CustomPlayerContentWithCurtain(navigator = this) {
                        TimerBottomSheetContent(bottomSheetState.timerData)
                    }
                },
            )
        }

        is PlayerBottomSheetUiState.ChromeCastBottomSheet -> {
            navigator.Content(
                bottomSheetData = baseBottomSheetData,
                onHidden = currentOnHide,
                sheetContent = {
                    CustomPlayerContentWithCurtain(navigator = this) {
                        ChromeCastBottomSheetContent(bottomSheetState.actions)
                    }
                },
            )
        }

        is PlayerBottomSheetUiState.Hidden -> Unit

        else -> Unit
    }
}

/**
 * isWithTopCurtain is overridden to false in landscape, so the handle bar appears only in
 * portrait, and there only when the flag is true (the default).
 */
@Composable
private fun CustomPlayerContentWithCurtain(
    navigator: BottomSheetNavigator,
    isWithTopCurtain: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    // The top curtain is never shown in landscape orientation
    val newConfig = remember(configuration.orientation) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) false else isWithTopCurtain
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // Taps that land in the outer column but outside the inner panel reach this
                // handler. The inner panel's empty clickable consumes its own taps, so touching
                // the content does not hide the sheet.
                navigator.hide()
            }
            .thenIf(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the handle bar is dropped and 20dp of top padding is used instead.
                Modifier.padding(top = 20.dp)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (newConfig) {
            // Handle bar drawn as a 32×4dp pill in the primary icon colour at 35% alpha, followed
            // by an 8dp gap before the panel.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clipBackground(
                        color = LibraryTheme.colors.iconPrimary.copy(alpha = 0.35f),
                        shape = CircleShape,
                    )
                    .size(width = 32.dp, height = 4.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        val shadowColor = LibraryTheme.colors.greyscale800
        val localConfig = LocalConfiguration.current
        // The modifier order matters: the width cap comes before fillMaxWidth, so fillMaxWidth is
        // bounded by it. The empty noRippleClickable stops taps on the panel from reaching the
        // outer hide handler.
        Column(
            modifier = Modifier
                .thenIf(isLandscape() && !isTablet()) {
                    // Only landscape non-tablets are capped. For example, a screenWidthDp of 800
                    // gives a maximum width of about 470.6dp.
                    val boxMaxWidth = localConfig.screenWidthDp.dp / 1.7f
                    Modifier.widthIn(
                        max = boxMaxWidth,
                    )
                }
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .noRippleClickable {}
                .thenIf(isLandscape()) {
                    // Horizontal padding applies in any landscape layout, tablets included.
                    Modifier.padding(horizontal = 25.dp)
                }
                .graphicsLayer {
                    // The shadow and clipping are drawn here with the navigator's sheet shape,
                    // because the sheet container itself has no elevation or background.
                    shadowElevation = ModalBottomSheetDefaults.Elevation.toPx()
                    shape = navigator.bottomSheetData.sheetShape
                    clip = true
                    ambientShadowColor = shadowColor
                    spotShadowColor = shadowColor
                }
                .background(
                    LibraryTheme.colors.backgroundModal,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

/**
 * The configuration is remembered per theme darkness and orientation. Orientation is not read
 * inside the block, but a rotation still forces a fresh BottomSheetData.
 */
@Composable
private fun getBaseEpubBottomSheetData(): BottomSheetData {
    val theme = LibraryTheme.colors
    val configuration = LocalConfiguration.current
    return remember(theme.isDark, configuration.orientation) {
        BottomSheetData(
            hideOnBackPress = true,
            scrimColors = ScrimColors(scrimBottomSheetColor),
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = theme.textPrimary,
        )
    }
}
