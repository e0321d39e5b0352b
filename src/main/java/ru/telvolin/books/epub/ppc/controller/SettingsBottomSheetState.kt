/*
 * Builds the settings bottom sheet state from reading progress, the current EPUB settings and a
 * web core path. It derives a shown font size and the font size buttons' state, then bundles them
 * with references to the controller's setters, so UI callbacks return to this controller.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.entity.FontSizeButtonsUiState
import ru.telvolin.books.epub.entity.ProgressData
import ru.telvolin.books.epub.entity.SettingsUiState
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.settings.EpubSettings

internal suspend fun BaseBottomSheetController.settingsBottomSheet(
    webCorePath: String,
    data: ProgressData,
    settings: EpubSettings
): EpubBottomSheetUiState.SettingsBottomSheet {
    // The raw value stays in use for the bound checks below; only the converted one goes to the UI
    // state.
    val humanPercent = settings.fontSizePercent.toHumanPercent()
    // Font size buttons are disabled once the zoom reaches its lower or upper bound
    val fontSizeButtonsState = when {
        // The bound is inclusive: exactly 0.4 already disables decreasing.
        settings.fontSizePercent <= 0.4f -> {
            FontSizeButtonsUiState.DECREASE_DISABLED
        }

        // Also inclusive: 2.2 disables increasing, while 1.0 reaches the else branch.
        settings.fontSizePercent >= 2.2f -> {
            FontSizeButtonsUiState.INCREASE_DISABLED
        }

        else -> FontSizeButtonsUiState.ENABLED
    }

    // Each setter is bound to this controller receiver.
    val uiState = SettingsUiState(
        webCorePath = webCorePath,
        styleSettings = settings,
        fontSizePercent = humanPercent,
        buttonsState = fontSizeButtonsState,
        progressData = data,
        changeBrightness = ::changeBrightness,
        setTheme = ::setTheme,
        setFontStyle = ::setFontStyle,
        increaseFontSize = ::increaseFontSize,
        decreaseFontSize = ::decreaseFontSize,
        setLineSpacing = ::setLineSpacing,
        setHorizontalMargins = ::setHorizontalMargins,
        setOrientation = ::setOrientation,
        setVertical = ::setVertical,
        setVolumeScrollEnabled = ::setVolumeScrollEnabled,
        setProgressType = ::setProgressType,
        setTextAlign = ::setTextAlign,
        setTwoColumnInTablet = ::setTwoColumnInTablet,
        setHyphensTextEnabled = ::setHyphensTextEnabled,
        setIsSystemBrightnessEnabled = ::setIsSystemBrightnessEnabled,
        setBrightness = ::setBrightness,
        setIsOriginalStyleEnabled = ::setIsOriginalStyleEnabled
    )

    return EpubBottomSheetUiState.SettingsBottomSheet(uiState)
}
