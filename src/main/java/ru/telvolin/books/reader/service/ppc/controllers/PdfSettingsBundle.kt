/*
 * Turns one snapshot of the base and brightness settings into the PdfSettings model the settings
 * sheet consumes. Each current value is paired with the controller method that changes it, and
 * isShowed travels alongside the model.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import ru.telvolin.books.common.reader.ui.settings.ReadingTypeCallbacks
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.reader.entity.PdfSettings

internal class PdfSettingsBundle(
    val isShowed: Boolean,
    val settings: BaseSettings,
    brightnessSettings: BrightnessSettings,
    controller: PdfSettingsController
) {

    /**
     * Values are read once, when the bundle is built, so they are a frozen snapshot. The
     * controller builds a new bundle for every combined settings emission, which is how the sheet
     * receives updated values while the callbacks keep pointing at the same controller.
     */
    val pdfSettings = PdfSettings(
        onClosePressed = controller::onClosePressed,
        readingTypeCallbacks = ReadingTypeCallbacks(
            currentReadingType = settings.readingType,
            setReadingType = controller::setReadingType,
            isVolumeButtonsEnabled =  settings.isVolumeButtonsEnabled,
            setIsVolumeButtonsEnabled = controller::setIsVolumeButtonsEnabled,
            isInvertEnabled = settings.isInvertEnabled,
            setIsInvertEnabled = controller::setIsInvertEnabled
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
