/*
 * Shows the bottom sheets of the EPUB reader. Each of the two public drawers switches on an
 * EpubBottomSheetUiState, builds shared sheet settings with getBaseEpubBottomSheetData, and passes
 * content to the navigator from LocalBottomSheetNavigator with the close callback as onHidden. All
 * content is wrapped by CustomEpubContentWithCurtain. It hides the sheet when the area around the
 * content is tapped and supplies the visible rounded surface and shadow, because the base settings
 * make the sheet itself transparent with no elevation. States a drawer does not match fall to an
 * empty branch and show nothing.
 */
package ru.telvolin.books.epub.ui.ppc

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import ru.telvolin.books.epub.entity.SettingsUiState
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.AppBottomSheetUiState.CatalogBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.AppBottomSheetUiState.ContentBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.AppBottomSheetUiState.NoteManageBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.AppBottomSheetUiState.QuotesBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.FootNoteBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.OnBoardBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.SettingsBottomSheet
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState.UserBottomSheetUiState
import ru.telvolin.books.epub.ui.screens.actionsheet.ContentActionSheetContent
import ru.telvolin.books.epub.ui.screens.catalog.app.AppCatalogContent
import ru.telvolin.books.epub.ui.screens.catalog.user.UserCatalogContent
import ru.telvolin.books.epub.ui.screens.footnote.FootNoteContent
import ru.telvolin.books.epub.ui.screens.onboard.OnBoardBottomSheetContent
import ru.telvolin.books.epub.ui.screens.quotes.QuotesContent
import ru.telvolin.books.epub.ui.screens.quotes.user.text.updater.NoteManageContent
import ru.telvolin.books.epub.ui.screens.readers.base.backgroundEpubDarkColor
import ru.telvolin.books.epub.ui.screens.readers.base.backgroundEpubLightColor
import ru.telvolin.books.epub.ui.screens.settings.SettingsContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.noRippleClickable
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Added to the outer wrapper column only in landscape, so the sheet content starts 20dp below the
 * top.
 */
private val curtainOrientationModifier = Modifier.padding(top = 20.dp)
/**
 * Horizontal 25dp inset for the inner content column in landscape, unless the caller asks for
 * custom paddings.
 */
private val curtainLandscapeModifier = Modifier.padding(horizontal = 25.dp)

/**
 * Drawer for the catalog, content action, quote, note, footnote, settings and onboarding sheets.
 * Other states, such as the user catalog state, reach the empty else branch. Most sheets report
 * hiding through onClose, but onboarding uses the callback carried in its own state.
 */
@Composable
fun AppBottomSheetDrawer(
    bottomSheetState: EpubBottomSheetUiState, onClose: () -> Unit
) {
    val colors = LibraryTheme.colors
    val navigator = LocalBottomSheetNavigator.current
    // Remembered per theme darkness and orientation, so the same object is reused across
    // recompositions until one of those changes.
    val baseEpubBottomSheetData = getBaseEpubBottomSheetData()

    when (bottomSheetState) {
        /** Стейт для обычных шторок **/
        is FootNoteBottomSheet -> {
            BaseFootNoteContent(
                data = baseEpubBottomSheetData,
                noteNumber = bottomSheetState.noteNumber,
                noteText = bottomSheetState.noteText,
                onClose = onClose
            )
        }
        is SettingsBottomSheet -> {
            val configuration = LocalConfiguration.current
            // Keyed only on the base data. This still re-runs on rotation or a theme switch,
            // because the base data is itself re-created for a new orientation or darkness.
            val bottomSheetData = remember(baseEpubBottomSheetData) {
                // In landscape the scrim is rebuilt with only fullScrimColor set, so
                // halfScrimColor from the base data is not carried over. In a dark theme this
                // swaps the 0.60 alpha full scrim for 0.15. In a light theme it uses the light
                // color without the 0.4 alpha.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    baseEpubBottomSheetData.copy(
                        scrimColors = ScrimColors(
                            fullScrimColor = if (colors.isDark) {
                                backgroundEpubDarkColor.copy(alpha = 0.15f)
                            } else {
                                backgroundEpubLightColor
                            }
                        )
                    )
                } else {
                    baseEpubBottomSheetData
                }
            }
            // BaseSettingsContent still forces skipHalfExpanded in portrait, so only landscape
            // keeps the data chosen here.
            BaseSettingsContent(
                data = bottomSheetData,
                uiState = bottomSheetState.state,
                onClose = onClose
            )
        }
        /** Стейт для сложных шторок **/
        is CatalogBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(this) {
                    // The back action closes this sheet.
                    AppCatalogContent(
                        bottomSheetState.bookTitle, bottomSheetState.isOpenBookmarks, bottomSheetState.chaptersState,
                        bottomSheetState.bookmarksState, onClose, bottomSheetState.goToBookmarkScreen
                    )
                }
            },
        )
        is ContentBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(this, false) {
                    // false turns off the top handle for this sheet. In landscape the wrapper
                    // drops the handle for every sheet anyway.
                    ContentActionSheetContent(bottomSheetState.actions)
                }
            },
        )
        is QuotesBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(this) {
                    // The content's close action calls the drawer's onClose, the same callback the
                    // navigator gets as onHidden.
                    QuotesContent(bottomSheetState.quotesState)
                    {
                        onClose()
                    }
                }
            },
        )
        is NoteManageBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(this, false) {
                    NoteManageContent(bottomSheetState.quotesState)
                    {
                        onClose()
                    }
                }
            },
        )
        is OnBoardBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = bottomSheetState.onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(this, isNeedCustomPaddings = true) {
                    // isNeedCustomPaddings = true skips both the phone-landscape width cap and the
                    // 25dp landscape inset in the wrapper, so the onboarding content fills the
                    // full width.
                    OnBoardBottomSheetContent(bottomSheetState.onClose)
                }
            },
        )
        else -> {}
    }
}

/** Контент для простых шторок **/
@Composable
private fun BaseFootNoteContent(
    data: BottomSheetData,
    noteNumber: String,
    noteText: String,
    onClose: () -> Unit,
) {
    // onClose is used both as the navigator's onHidden and as the footnote's close click, so
    // either way of leaving reaches the same callback.
    LocalBottomSheetNavigator.current.Content(
        bottomSheetData = data,
        onHidden = onClose,
        sheetContent = {
            CustomEpubContentWithCurtain(
                this,
                content = {
                    FootNoteContent(
                        noteNumber = noteNumber,
                        noteText = noteText,
                        onCloseClick = onClose
                    )
                }
            )
        },
    )
}

@Composable
private fun BaseSettingsContent(
    data: BottomSheetData,
    uiState: SettingsUiState,
    onClose: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val navigator = LocalBottomSheetNavigator.current
    // In portrait the settings sheet always skips the half-expanded state, whatever the incoming
    // data says. In landscape the data is used as passed.
    val bottomSheetData = remember(data, configuration.orientation) {
        when {
            // Example: with incoming data where skipHalfExpanded = false, portrait gives a copy
            // with true, and landscape returns the same object unchanged.
            configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                data.copy(
                    skipHalfExpanded = true
                )
            }
            else -> {
                data
            }
        }
    }
    navigator.Content(
        bottomSheetData = bottomSheetData,
        onHidden = onClose,
        sheetContent = {
            CustomEpubContentWithCurtain(
                this,
                content = {
                    SettingsContent(uiState)
                    {
                        onClose()
                    }
                }
            )
        },
    )
}

/** Обертка для контента шторки с паддингами и бэкграундом **/
@Composable
private fun CustomEpubContentWithCurtain(
    navigator: BottomSheetNavigator,
    isWithTopCurtain: Boolean = true,
    isNeedCustomPaddings: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Two nested columns. The outer one fills the width and hides the sheet when tapped. The inner
    // one holds the content, swallows taps on it, and draws the clipped, shadowed surface.
    val configuration = LocalConfiguration.current
    // Remembered per orientation only. Landscape never shows the handle, and portrait follows
    // isWithTopCurtain.
    val showCurtain = remember(configuration.orientation) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) false else isWithTopCurtain
    }
    // Kept as a stable lambda for each navigator. A tap on the outer column hides the sheet
    // through the same navigator that rendered it.
    val clickProvider = remember(navigator) { { navigator.hide() } }
    // A no-op handler for the inner column. Because that column consumes the tap, a click on the
    // content does not reach the outer hide handler.
    val clickEmptyProvider = remember { {} }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { clickProvider.invoke() }
            .thenIf(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                curtainOrientationModifier
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The handle is a 32x4dp pill at 35% of the icon color, followed by an 8dp gap before the
        // content.
        if (showCurtain) {
            // Закрашенный прямоугольник над шторкой
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clipBackground(
                        color = LibraryTheme.colors.iconPrimary.copy(alpha = 0.35f),
                        shape = CircleShape
                    )
                    .size(width = 32.dp, height = 4.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        val shadowColor = LibraryTheme.colors.greyscale800
        val config = LocalConfiguration.current

        Column(
            modifier = Modifier
                // На телефоне в ландшафте ограничиваем ширину шторки
                .thenIf(
                    !isNeedCustomPaddings && isLandscape() && !isTablet()
                ) {
                    // widthIn comes before fillMaxWidth, so filling the width stays within this
                    // cap instead of overriding it.
                    Modifier.widthIn(
                        max = (config.screenWidthDp.dp / 1.7f)
                    )
                }
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .noRippleClickable {
                    /** Пустое нажатие, чтобы клик по контенту не закрывал шторку **/
                    clickEmptyProvider.invoke()
                }
                .thenIf(!isNeedCustomPaddings && isLandscape()) {
                    // The inset is added after the click modifier, so taps inside this 25dp band
                    // still land on the inner column and do not hide the sheet.
                    curtainLandscapeModifier
                }
                .graphicsLayer {
                    // The layer clips to the sheet shape and casts the standard modal elevation
                    // shadow in greyscale800. The background is added after it, so it is clipped
                    // to the same rounded top corners.
                    this.shadowElevation = ModalBottomSheetDefaults.Elevation.toPx()
                    // Reads the shape from the navigator's current sheet data. With the base data
                    // this is 20dp rounding on the top corners only.
                    this.shape = navigator.bottomSheetData.sheetShape
                    this.clip = true
                    this.ambientShadowColor = shadowColor
                    this.spotShadowColor = shadowColor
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
 * Drawer for user books. Footnote and settings sheets behave exactly as in AppBottomSheetDrawer.
 * Apart from those it matches only the user catalog and onboarding states. Onboarding here keeps
 * default paddings, so the phone-landscape width cap and inset do apply.
 */
@Composable
fun UserBottomSheetDrawer(
    bottomSheetState: EpubBottomSheetUiState,
    onClose: () -> Unit
) {
    val colors = LibraryTheme.colors
    val navigator = LocalBottomSheetNavigator.current
    val baseEpubBottomSheetData = getBaseEpubBottomSheetData()

    when (bottomSheetState) {
        /** Стейт для обычных шторок **/
        is FootNoteBottomSheet -> {
            BaseFootNoteContent(
                data = baseEpubBottomSheetData,
                noteNumber = bottomSheetState.noteNumber,
                noteText = bottomSheetState.noteText,
                onClose = onClose
            )
        }
        is SettingsBottomSheet -> {
            val configuration = LocalConfiguration.current
            val bottomSheetData = remember(baseEpubBottomSheetData) {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    baseEpubBottomSheetData.copy(
                        scrimColors = ScrimColors(
                            fullScrimColor = if (colors.isDark) {
                                backgroundEpubDarkColor.copy(alpha = 0.15f)
                            } else {
                                backgroundEpubLightColor
                            }
                        )
                    )
                } else {
                    baseEpubBottomSheetData
                }
            }
            BaseSettingsContent(
                data = bottomSheetData,
                uiState = bottomSheetState.state,
                onClose = onClose
            )
        }
        /** Стейт для сложных шторок **/
        is UserBottomSheetUiState.CatalogBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(this) {
                    // The catalog's close action calls onClose, which is also the navigator's
                    // onHidden.
                    UserCatalogContent(bottomSheetState.bookTitle, bottomSheetState.chaptersState)
                    {
                        onClose()
                    }
                }
            },
        )
        is OnBoardBottomSheet -> navigator.Content(
            bottomSheetData = baseEpubBottomSheetData,
            onHidden = bottomSheetState.onClose,
            sheetContent = {
                CustomEpubContentWithCurtain(
                    this,
                    content = {
                        OnBoardBottomSheetContent(bottomSheetState.onClose)
                    }
                )
            },
        )
        else -> {}
    }
}

/**
 * Builds the shared sheet settings, remembered per theme darkness and orientation. isPhone is not
 * a key, so a change to it alone does not rebuild the data.
 */
@Composable
private fun getBaseEpubBottomSheetData(): BottomSheetData {
    val colors = LibraryTheme.colors
    val configuration = LocalConfiguration.current
    val isPhone = !isTablet()
    return remember(colors.isDark, configuration.orientation) {
        // The transparent sheet background and zero elevation leave the surface and shadow to the
        // wrapper's inner column. The half-expanded state is allowed by default. System padding is
        // off only for a phone in landscape: tablet landscape gives true, and phone portrait gives
        // true.
        BottomSheetData(
            true,
            scrimColors = ScrimColors(
                // Задаем полупрозрачность контента под баттомшитом в зависимости от темы
                fullScrimColor = if (colors.isDark) {
                    // Dark theme: the full scrim uses the dark reader color at 0.60 alpha and the
                    // half scrim at 0.15. Light theme: the full scrim is at 0.4 alpha and the half
                    // scrim uses the color as is.
                    backgroundEpubDarkColor.copy(alpha = 0.60f)
                } else {
                    backgroundEpubLightColor.copy(alpha = 0.4f)
                },
                // Задаем полупрозрачность контента под контентом эпаба в зависимости от темы
                halfScrimColor = if (colors.isDark) {
                    backgroundEpubDarkColor.copy(alpha = 0.15f)
                } else {
                    backgroundEpubLightColor
                },
            ),
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = colors.backgroundPrimaryElevated,
            skipHalfExpanded = false,
            isNeedSystemPadding = !isPhone || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        )
    }
}
