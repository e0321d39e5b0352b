/*
 * Bundles the PDF reader's current settings with the callbacks that change them. Orientation,
 * progress type, the system-brightness flag and brightness each come as a value paired with its
 * setter, so a settings UI can show a value and report edits through its setter. Closing and
 * brightness changes are plain callbacks.
 */
package ru.telvolin.books.reader.entity

import ru.telvolin.books.common.reader.ui.settings.ReadingTypeCallbacks
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType

data class PdfSettings(
    val onClosePressed: () -> Unit,
    val readingTypeCallbacks: ReadingTypeCallbacks,
    val orientation: ReaderOrientationType,
    val setOrientation: (ReaderOrientationType) -> Unit,
    val changeBrightness: (Boolean) -> Unit,
    val progressType: ProgressType,
    val setProgressType: (ProgressType) -> Unit,
    val isSystemBrightnessEnabled: Boolean,
    val setIsSystemBrightnessEnabled: (Boolean) -> Unit,
    val brightness: Float,
    val setBrightness: (Float) -> Unit
)
