/*
 * Adapts two settings stores to the reader's PdfSettingsApi. Reads are flows from the stores, each
 * emission mapped into reader entities (BrightnessSettings, or BaseSettings via toBaseSettings).
 * Writes translate reader enums back into Pdf* enums before storing. Style settings are kept per
 * ContentType, while brightness settings take no content type. The class holds no state beyond the
 * two injected stores, so every value comes from, and goes back to, them.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.reader.di.api.PdfSettingsApi
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType
import ru.telvolin.books.settings.PdfOrientation
import ru.telvolin.books.settings.PdfProgressType
import ru.telvolin.books.settings.PdfReadingType
import ru.telvolin.books.settings.PdfStylesSettings
import ru.telvolin.books.settings.ReaderBrightnessSettings

@Suppress("TooManyFunctions")
internal class ComicsModulePdfSettingsApi(
    private val pdfStylesSettings: PdfStylesSettings,
    private val readerBrightnessSettings: ReaderBrightnessSettings
) : PdfSettingsApi {

    /**
     * Each emission from the brightness store is reduced to a BrightnessSettings with the
     * system-brightness flag and the brightness level, in that order.
     */
    override fun observeBrightnessSettings(): Flow<BrightnessSettings> = readerBrightnessSettings
        .settingsFlow()
        .map { BrightnessSettings(it.isSystemBrightnessEnabled, it.brightness) }

    /**
     * The flow is chosen by contentType, so different content types observe separate settings;
     * each emitted PdfSettings passes through toBaseSettings.
     */
    override fun observeSettings(contentType: ContentType): Flow<BaseSettings> = pdfStylesSettings
        .settingsFlow(contentType)
        .map { it.toBaseSettings() }

    /**
     * The inverse of PdfReadingType.convert; the exhaustive when fails to compile if ReadingType
     * gains a constant that is not mapped here.
     */
    override suspend fun setReadingType(
        readingType: ReadingType,
        contentType: ContentType
    ) = pdfStylesSettings.setReadType(
        readType = when (readingType) {
            ReadingType.VERTICAL -> PdfReadingType.VERTICAL
            ReadingType.HORIZONTAL -> PdfReadingType.HORIZONTAL
        },
        contentType = contentType
    )

    /**
     * The inverse of PdfOrientation.convert; DEFAULT is stored as DEFAULT.
     */
    override suspend fun setOrientation(orientationType: ReaderOrientationType, contentType: ContentType) {
        pdfStylesSettings.setOrientation(
            orientation = when (orientationType) {
                ReaderOrientationType.DEFAULT -> PdfOrientation.DEFAULT
                ReaderOrientationType.VERTICAL -> PdfOrientation.VERTICAL
                ReaderOrientationType.HORIZONTAL -> PdfOrientation.HORIZONTAL
            },
            contentType = contentType
        )
    }

    /**
     * The flag is forwarded unchanged to the store's volume-scroll setting for this content type.
     */
    override suspend fun setIsVolumeScrollEnabled(enabled: Boolean, contentType: ContentType) = pdfStylesSettings
        .setVolumeScrollEnabled(enabled, contentType)

    /**
     * The inverse of PdfProgressType.convert, turning PAGES back into the stored PAGE, so reading
     * the value again yields PAGES.
     */
    override suspend fun setProgressType(progressType: ProgressType, contentType: ContentType) = pdfStylesSettings
        .setProgressType(
            progressType = when (progressType) {
                ProgressType.PAGES -> PdfProgressType.PAGE
                ProgressType.PAGES_FROM_ALL -> PdfProgressType.PAGES_FROM_ALL
                ProgressType.PERCENT -> PdfProgressType.PERCENT
            },
            contentType = contentType
        )

    /**
     * The invert flag is stored per content type, in the same way as the other style settings.
     */
    override suspend fun setIsInvertEnabled(isInvert: Boolean, contentType: ContentType) = pdfStylesSettings
        .setIsInvertEnabled(isInvert, contentType)

    /**
     * Brightness settings take no ContentType, so these writes apply whatever content is open.
     */
    override suspend fun setIsSystemBrightnessEnabled(isEnabled: Boolean) = readerBrightnessSettings
        .setIsSystemBrightnessEnabled(isEnabled)

    /**
     * The Float is passed through with no range check at this level.
     */
    override suspend fun setBrightness(brightness: Float) = readerBrightnessSettings.setReaderBrightness(brightness)
}
