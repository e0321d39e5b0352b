/*
 * Groups the reader's basic settings as one immutable value: reading type, screen orientation,
 * volume-button use, progress display type and color inversion.
 */
package ru.telvolin.books.reader.entity

import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType

data class BaseSettings(
    val readingType: ReadingType,
    val orientation: ReaderOrientationType,
    val isVolumeButtonsEnabled: Boolean,
    val progressType: ProgressType,
    val isInvertEnabled: Boolean
)
