package ru.telvolin.books.epub.ui.screens.readers

import android.content.Context
import ru.telvolin.books.epub.getBackgroundColor
import ru.telvolin.books.epub.getFontColor
import ru.telvolin.books.epub.getLinkColor
import ru.telvolin.books.favorites.EpubMargins
import ru.telvolin.books.favorites.EpubStyle
import ru.telvolin.books.favorites.HorizontalMarginsType
import ru.telvolin.books.favorites.IntervalType
import ru.telvolin.books.favorites.Orientation
import ru.telvolin.books.favorites.TextAlignType
import ru.telvolin.books.settings.EpubHorizontalMarginsType
import ru.telvolin.books.settings.EpubLineSpacingType
import ru.telvolin.books.settings.EpubSettings
import ru.telvolin.books.settings.EpubTextAlignmentType

/**
 * Преобразует настройки [EpubSettings] в сущность [EpubStyle], которую можно использовать для применения стилей к
 * ридеру.
 *
 * @param isDefaultDark определяет, используется ли тёмная тема по умолчанию при выборе цветов.
 * @param isTablet определяет, является ли устройство планшетом.
 * @param isLandscape определяет, находится ли устройство в альбомной ориентации
 * (двухколоночный вид включается на планшете в альбомной ориентации).
 */
fun EpubSettings.mapToUi(
    isDefaultDark: Boolean,
    isTablet: Boolean,
	isLandscape: Boolean,
	context: Context,
): EpubStyle = EpubStyle(
	margins = EpubMargins(0, 0, 0, 0),
	fontStyle = fontStyle.fontName,
	fontSizePercent = fontSizePercent,
    fontHexColor = theme.getFontColor(isDefaultDark, context),
    backgroundHexColor = theme.getBackgroundColor(isDefaultDark, context),
    linkHexColor = theme.getLinkColor(isDefaultDark, context),
	isTablet = isTablet,
	isAnimationEnabled = true,
    columnsCount = if (isLandscape && isTablet && twoColumnsEnabled) 2 else 1,
    intervalType = when (lineSpacing) {
	    // With no else branch, each EpubLineSpacingType maps to the IntervalType of the same name,
	    // and a new value stops compilation until it is mapped.
	    EpubLineSpacingType.SMALL -> IntervalType.SMALL
	    EpubLineSpacingType.MEDIUM -> IntervalType.MEDIUM
	    EpubLineSpacingType.LARGE -> IntervalType.LARGE
    },
    isHorizontal = !isVertical,
    orientation = when {
	    // Depends only on isLandscape: a landscape phone gets LANDSCAPE yet one column, since
	    // columnCount also needs isTablet and twoColumnsEnabled.
	    isLandscape -> Orientation.LANDSCAPE
	    else -> Orientation.PORTRAIT
    },
    enableBookStyles = isOriginalStyleEnabled,
    enableHyphens = hyphensTextEnabled,
	horizontalMarginsType = when (horizontalMargins) {
		// Maps by name; the when is exhaustive, so any new margin type must be added here.
		EpubHorizontalMarginsType.SMALL -> HorizontalMarginsType.SMALL
		EpubHorizontalMarginsType.MEDIUM -> HorizontalMarginsType.MEDIUM
		EpubHorizontalMarginsType.LARGE  -> HorizontalMarginsType.LARGE
	},
	textAlign = when (textAlignment) {
		// Covers both alignments exhaustively, so a new EpubTextAlignmentType fails compilation
		// here.
		EpubTextAlignmentType.LEFT -> TextAlignType.LEFT
		EpubTextAlignmentType.BY_WIDTH -> TextAlignType.BY_WIDTH
	},
)
