/*
 * Bundles one snapshot of the stored reader and brightness settings with the controller's setters
 * into a PdfSettings object. The settings UI gets the current values together with callbacks that
 * send each change back to UserPdfSettingsController.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.common.reader.ui.settings.ReadingTypeCallbacks
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.reader.entity.PdfSettings

internal class PdfSettingsState(
    val isShowed: Boolean,
    val settings: BaseSettings,
    controller: UserPdfSettingsController,
    brightnessSettings: BrightnessSettings,
) {
    /**
     * This is built once at construction from the snapshot, and its values never update
     * afterwards. A changed setting reaches the UI only through a new PdfSettingsState, which the
     * controller builds on each combined emission.
     */
    val pdfSettings = PdfSettings(
        onClosePressed = controller::onClosePressed,
        readingTypeCallbacks = ReadingTypeCallbacks(
            currentReadingType = settings.readingType,
            setReadingType = controller::setReadingType,
            isVolumeButtonsEnabled = settings.isVolumeButtonsEnabled,
            setIsVolumeButtonsEnabled = controller::setIsVolumeButtonsEnabled,
            isInvertEnabled = settings.isInvertEnabled,
            setIsInvertEnabled = controller::setIsInvertEnabled,
        ),
        orientation = settings.orientation,
        setOrientation = controller::setOrientation,
        changeBrightness = controller::changeBrightness,
        progressType = settings.progressType,
        setProgressType = controller::setProgressType,
        isSystemBrightnessEnabled = brightnessSettings.isSystemBrightnessEnabled,
        setIsSystemBrightnessEnabled = controller::setIsSystemBrightnessEnabled,
        brightness = brightnessSettings.brightness,
        setBrightness = controller::setBrightness
    )
}
