package ru.telvolin.books.droid.di.module

import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType
import ru.telvolin.books.settings.PdfOrientation
import ru.telvolin.books.settings.PdfProgressType
import ru.telvolin.books.settings.PdfReadingType
import ru.telvolin.books.settings.PdfSettings

/**
 * Each converter below must mirror the matching when in ComicsModulePdfSettingsApi, or a saved
 * value reads back as a different type. isVolumeButtonsEnabled and isInvertEnabled are copied as
 * they are.
 */
internal fun PdfSettings.toBaseSettings(): BaseSettings = BaseSettings(
    readType = readType.convert(),
    orientation = orientation.convert(),
    isVolumeButtonsEnabled = isVolumeButtonsEnabled,
    progressType = progressType.convert(),
    isInvertEnabled = isInvertEnabled
)

private fun PdfReadingType.convert() = when (this) {
    PdfReadingType.VERTICAL -> ReadingType.VERTICAL
    PdfReadingType.HORIZONTAL -> ReadingType.HORIZONTAL
}

private fun PdfOrientation.convert() = when (this) {
    PdfOrientation.DEFAULT -> ReaderOrientationType.DEFAULT
    PdfOrientation.VERTICAL -> ReaderOrientationType.VERTICAL
    PdfOrientation.HORIZONTAL -> ReaderOrientationType.HORIZONTAL
}

private fun PdfProgressType.convert() = when (this) {
    PdfProgressType.PERCENT -> ProgressType.PERCENT
    PdfProgressType.PAGE -> ProgressType.PAGES
    PdfProgressType.PAGES_FROM_ALL -> ProgressType.PAGES_FROM_ALL
}

/**
 * DEFAULT is reported as "automatic", not under its enum name.
 */
private fun PdfOrientation.toAnalyticsString() = when (this) {
    PdfOrientation.DEFAULT -> "automatic"
    PdfOrientation.VERTICAL -> "vertical"
    PdfOrientation.HORIZONTAL -> "horizontal"
}

private fun PdfProgressType.toAnalyticsString() = when (this) {
    PdfProgressType.PERCENT -> "1"
    PdfProgressType.PAGE -> "2"
    PdfProgressType.PAGES_FROM_ALL -> "4"
}
