/*
 * Holds the state of the reader settings screen: the current EpubSettings, font size percent, font
 * size button state and reading progress, each paired with a callback per option. UI code reads
 * these values and reports every change through the matching lambda rather than editing the state
 * itself, which keeps this class free of behavior.
 */
package ru.telvolin.books.epub.entity

import ru.telvolin.books.settings.EpubFontStyle
import ru.telvolin.books.settings.EpubHorizontalMarginsType
import ru.telvolin.books.settings.EpubLineSpacingType
import ru.telvolin.books.settings.EpubProgressType
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubSettings
import ru.telvolin.books.settings.EpubTextAlignmentType
import ru.telvolin.books.settings.EpubTheme

/**
 * Each Boolean setter takes the new value and setBrightness takes a Float progress, while
 * changeBrightness and the two font size callbacks take no arguments.
 */
data class SettingsUiState(
    val webCorePath: String,
    val styleSettings: EpubSettings,
    val fontSizePercent: Int,
    val buttonsState: FontSizeButtonsUiState,
    val progressData: ProgressData,
    val changeBrightness: () -> Unit,
    val setTheme: (EpubTheme) -> Unit,
    val setFontStyle: (EpubFontStyle) -> Unit,
    val increaseFontSize: () -> Unit,
    val decreaseFontSize: () -> Unit,
    val setLineSpacing: (EpubLineSpacingType) -> Unit,
    val setHorizontalMargins: (EpubHorizontalMarginsType) -> Unit,
    val setOrientation: (EpubScreenOrientationType) -> Unit,
    val setVertical: (value: Boolean) -> Unit,
    val setVolumeScrollEnabled: (value: Boolean) -> Unit,
    val setProgressType: (EpubProgressType) -> Unit,
    val setTextAlign: (EpubTextAlignmentType) -> Unit,
    val setTwoColumnInTablet: (value: Boolean) -> Unit,
    val setHyphensTextEnabled: (value: Boolean) -> Unit,
    val setIsSystemBrightnessEnabled: (value: Boolean) -> Unit,
    val setBrightness: (progress: Float) -> Unit,
    val setIsOriginalStyleEnabled: (value: Boolean) -> Unit,
)
