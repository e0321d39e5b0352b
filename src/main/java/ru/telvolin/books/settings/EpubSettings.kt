/*
 * Bundles all reader display settings into one immutable value: font, size percent, theme,
 * spacing, margins, orientation, alignment, progress mode, brightness and switches. As a data
 * class, it gets equality and copy for free.
 */
package ru.telvolin.books.settings

data class EpubSettings(
    val fontStyle: EpubFontStyle,
    val fontSizePercent: Float,
    val theme: EpubTheme,
    val lineSpacing: EpubLineSpacingType,
    val twoColumnsEnabled: Boolean,
    val hyphensTextEnabled: Boolean,
    val isVertical: Boolean,
    val horizontalMargins: EpubHorizontalMarginsType,
    val orientation: EpubScreenOrientationType,
    val isVolumeScrollEnabled: Boolean,
    val textAlignment: EpubTextAlignmentType,
    val progressType: EpubProgressType,
    val isSystemBrightnessEnabled: Boolean,
    val brightness: Float,
    val isOriginalStyleEnabled: Boolean,
)
