/*
 * Shows the reader's modal bottom sheets (app or user catalog, actions, PDF settings and
 * onboarding), picking one by the type of the incoming UI state. Each shown branch hands the
 * active sheet navigator a shared BottomSheetData and then wraps its content in
 * CustomPdfContentWithCurtain. The sheet itself is transparent with no elevation, so that wrapper
 * draws the visible card: background, rounded shape and shadow. The wrapper also draws the drag
 * handle and adjusts width and padding for landscape. Orientation and the dark theme flag decide
 * both the scrim colors and whether system padding is requested.
 */
package ru.telvolin.books.reader.ui.widgets.bottomsheet

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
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
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.ui.widgets.catalog.app.AppCatalogBottomSheetContent
import ru.telvolin.books.reader.ui.widgets.catalog.user.UserCatalogBottomSheetContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Base scrim tints. getBaseReaderBottomSheetData overrides their alpha for every scrim color
 * except the light half-scrim, which uses this constant unchanged.
 */
private val backgroundPdfLightColor: Color = Color(0x0D1D2023)
private val backgroundPdfDarkColor: Color = Color(0x261D2023)

@Composable
fun ReaderBottomSheet(
    bottomSheetState: ReaderBottomSheetUiState,
    progressState: ProgressDataState,
    onHide: () -> Unit
) {
    val navigator = LocalBottomSheetNavigator.current
    // Wraps onHide so that each recomposition reads the latest callback passed by the caller.
    val onHideState = rememberUpdatedState(newValue = onHide)
    // Shared by all branches. The settings branch may derive a variant from it.
    val baseReaderBottomSheetData = getBaseReaderBottomSheetData()
    when (bottomSheetState) {
        is ReaderBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet -> {
            navigator.Content(
                bottomSheetData = baseReaderBottomSheetData,
                onHidden = onHideState.value
            ) {
                CustomPdfContentWithCurtain(navigator = this) {
                    AppCatalogBottomSheetContent(
                        catalogData = bottomSheetState.catalogData,
                        isOpenBookmarks = bottomSheetState.isOpenBookmarks,
                        bookmarksState = bottomSheetState.bookmarksState,
                        goToBookmarkScreen = bottomSheetState.goToBookmarkScreen
                    )
                }
            }
        }

        is ReaderBottomSheetUiState.UserBottomSheetUiState.CatalogBottomSheet -> {
            navigator.Content(
                bottomSheetData = baseReaderBottomSheetData,
                onHidden = onHideState.value
            ) {
                CustomPdfContentWithCurtain(navigator = this) {
                    UserCatalogBottomSheetContent(
                        catalogData = bottomSheetState.catalogData
                    )
                }
            }
        }

        is ReaderBottomSheetUiState.AppBottomSheetUiState.ActionsBottomSheet -> {
            navigator.Content(
                bottomSheetData = baseReaderBottomSheetData,
                onHidden = onHideState.value
            ) {
                CustomPdfContentWithCurtain(navigator = this) {
                    ActionsBottomSheetContent(
                        actionsSheet = bottomSheetState.actionsData
                    )
                }
            }
        }

        is ReaderBottomSheetUiState.SettingsBottomSheet -> {
            // In portrait the settings sheet gets a ScrimColors built only from the half-scrim
            // color, with its other parameters left at their defaults. In other orientations it
            // uses the base scrim unchanged.
            val bottomSheetData = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                baseReaderBottomSheetData.copy(
                    scrimColors = ScrimColors(baseReaderBottomSheetData.scrimColors.halfScrimColor)
                )
            } else {
                baseReaderBottomSheetData
            }
            LocalBottomSheetNavigator.current.Content(
                bottomSheetData = bottomSheetData,
                onHidden = onHideState.value
            ) {
                CustomPdfContentWithCurtain(navigator = this) {
                    SettingsBottomSheetContent(
                        settingsUiData = bottomSheetState.pdfSettings,
                        progressDataState = progressState
                    )
                }
            }
        }

        is ReaderBottomSheetUiState.OnBoardBottomSheet -> {
            // Onboarding ignores onHide. Hiding the sheet runs the onboarding close callback, the
            // same one its close button uses.
            navigator.Content(
                bottomSheetData = baseReaderBottomSheetData,
                onHidden = bottomSheetState.onBoardState.onCloseClicked
            ) {
                // Custom paddings switch off the landscape width cap and the horizontal padding on
                // the inner card.
                CustomPdfContentWithCurtain(navigator = this, isNeedCustomPaddings = true) {
                    OnBoardBottomSheetContent(
                        onCloseClicked = bottomSheetState.onBoardState.onCloseClicked
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * Контейнер, отображающий контент в [content] с нужной разметкой в зависимости от ориентации экрана.
 * @param navigator - навигатор для закрытия шторки.
 * @param isWithTopCurtain признак отображения верхней шторки.
 * @param isNeedCustomPaddings признак необходимости кастомные отступы.
 * @param content контент, который должен быть отображен.
 */
@Composable
private fun CustomPdfContentWithCurtain(
    modifier: Modifier = Modifier,
    navigator: BottomSheetNavigator,
    isWithTopCurtain: Boolean = true,
    isNeedCustomPaddings: Boolean = false,
    content: @Composable () -> Unit
) {
    // Orientation is read from the current configuration, so rotating the device recomposes this
    // wrapper and recomputes the handle visibility.
    val orientation = LocalConfiguration.current.orientation
    // The handle is hidden only in landscape. Portrait, square and undefined orientations show it
    // when isWithTopCurtain is true.
    val isCurtainVisible = remember(orientation) {
        orientation != Configuration.ORIENTATION_LANDSCAPE && isWithTopCurtain
    }
    // Taps on the outer column, outside the card, hide the sheet. The lambda is remembered per
    // navigator so the modifier gets a stable instance.
    val onClick = remember(navigator) {
        { navigator.hide() }
    }
    // The card's no-op click consumes taps inside the content, so they do not reach the outer
    // column's hide handler.
    val emptyLambda = remember { {} }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(
                onClick = onClick
            )
            .thenIf(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the content is pushed down 20 dp and kept clear of the system bars.
                Modifier.padding(top = 20.dp).systemBarsPadding()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isCurtainVisible) {
            // Drag handle: a 32 by 4 dp pill in the icon color at 35% alpha, followed by an 8 dp
            // gap.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clipBackground(
                        color = LibraryTheme.colors.iconPrimary.copy(alpha = 0.35f),
                        shape = CircleShape
                    )
                    .size(
                        width = 32.dp,
                        height = 4.dp
                    )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Read here because the graphicsLayer block below is not composable and cannot access the
        // theme.
        val shadowColor = LibraryTheme.colors.greyscale800
        val configuration = LocalConfiguration.current
        Column(
            modifier = modifier
                .thenIf(
                    !isNeedCustomPaddings && isLandscape() && !isTablet()
                ) {
                    // On landscape phones the card is capped at the screen width divided by 1.7.
                    // For example, an 800 dp wide screen gives about 470.6 dp. fillMaxWidth below
                    // then fills only up to this cap.
                    Modifier.widthIn(
                        max = configuration.screenWidthDp.dp / 1.7f
                    )
                }
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .noRippleClickable(
                    onClick = emptyLambda
                )
                .thenIf(
                    !isNeedCustomPaddings && isLandscape()
                ) {
                    // Applies in landscape on tablets as well, unlike the width cap.
                    Modifier.padding(horizontal = 25.dp)
                }
                .graphicsLayer {
                    // The card draws its own modal-style shadow in the navigator's sheet shape,
                    // since the sheet data sets elevation 0 and a transparent background.
                    shadowElevation = ModalBottomSheetDefaults.Elevation.toPx()
                    shape = navigator.bottomSheetData.sheetShape
                    // Clipping makes the background added after this layer follow the rounded
                    // sheet shape.
                    clip = true
                    ambientShadowColor = shadowColor
                    spotShadowColor = shadowColor
                }
                .background(LibraryTheme.colors.backgroundModal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content.invoke()
        }
    }
}

/**
 * Builds the sheet settings shared by every branch of ReaderBottomSheet and caches them until the
 * dark flag or the orientation changes.
 */
@Composable
private fun getBaseReaderBottomSheetData(): BottomSheetData {
    val colors = LibraryTheme.colors
    val screenConfiguration = LocalConfiguration.current
    val isPhone = !isTablet()
    return remember(
        colors.isDark,
        screenConfiguration.orientation
    ) {
        // False only for a phone in landscape. That is the one case where the sheet does not
        // request system padding.
        val hasShapeRadius = !(isPhone && screenConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        return@remember BottomSheetData(
            hideOnBackPress = true,
            scrimColors = ScrimColors(
                fullScrimColor = if (colors.isDark) {
                    // Dark theme uses stronger scrim alphas: 0.6 for the full scrim and 0.15 for
                    // the half scrim. Light theme uses 0.4 for the full scrim.
                    backgroundPdfDarkColor.copy(alpha = 0.6f)
                } else {
                    backgroundPdfLightColor.copy(alpha = 0.4f)
                },
                halfScrimColor = if (colors.isDark) {
                    backgroundPdfDarkColor.copy(alpha = 0.15f)
                } else {
                    backgroundPdfLightColor
                },
            ),
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = colors.backgroundPrimaryElevated,
            sheetShape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp
            ),
            isNeedSystemPadding = hasShapeRadius,
        )
    }
}
