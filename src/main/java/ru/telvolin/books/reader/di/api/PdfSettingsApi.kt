/*
 * Reads and writes reader display settings. observeSettings streams a BaseSettings for a given
 * ContentType, and each per-option setter updates one option for the ContentType it is passed.
 */
package ru.telvolin.books.reader.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.reader.entity.BaseSettings
import ru.telvolin.books.reader.entity.BrightnessSettings
import ru.telvolin.books.reader.ui.widgets.settings.ProgressType

@Suppress("TooManyFunctions")
interface PdfSettingsApi {
    fun observeSettings(contentType: ContentType): Flow<BaseSettings>
    /**
     * The emitted BrightnessSettings may be null, so observers need a default before they apply
     * brightness.
     */
    fun observeBrightnessSettings(): Flow<BrightnessSettings?>

    suspend fun setReadingType(readingType: ReadingType, contentType: ContentType)
    suspend fun setOrientation(orientationType: ReaderOrientationType, contentType: ContentType)
    suspend fun setProgressType(progressType: ProgressType, contentType: ContentType)
    suspend fun setIsVolumeScrollEnabled(enabled: Boolean, contentType: ContentType)
    /**
     * The two brightness setters take no ContentType, unlike the other setters, so this interface
     * does not split brightness by content type.
     */
    suspend fun setIsSystemBrightnessEnabled(isEnabled: Boolean)
    suspend fun setIsInvertEnabled(isInvert: Boolean, contentType: ContentType)
    suspend fun setBrightness(brightness: Float)
}
