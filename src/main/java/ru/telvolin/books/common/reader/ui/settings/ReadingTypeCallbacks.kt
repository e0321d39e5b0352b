/*
 * Pairs each reading setting (reading type, volume-buttons flag, invert flag) with a setter
 * callback, so settings UI can show and change it.
 */
package ru.telvolin.books.common.reader.ui.settings

import ru.telvolin.books.common.reader.ui.entity.ReadingType

public data class ReadingTypeCallbacks(
    val currentReadingType: ReadingType,
    val setReadingType: (ReadingType) -> Unit,
    val isVolumeButtonsEnabled: Boolean,
    val setIsVolumeButtonsEnabled: (Boolean) -> Unit,
    val isInvertEnabled: Boolean,
    val setIsInvertEnabled: (Boolean) -> Unit,
)
