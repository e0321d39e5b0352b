/*
 * Lists everything the reader's component receives from the host: image loading, school book APIs,
 * analytics, reader settings, media access, a Clew instance and the analytics content timer
 * factory.
 */
package ru.telvolin.books.pdf.di

import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer
import ru.telvolin.books.pdf.api.PdfManagersApi
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi
import ru.telvolin.clew.modo.Clew

interface PdfReaderDependencies {

    fun getImageLoaderManager(): ImageLoaderManager

    /**
     * Source of book loading, login checks, saved positions and the key that EncryptedBook uses to
     * decrypt books.
     */
    fun getSchoolPdfReaderApi(): SchoolPdfReaderApi

    fun getSchoolPdfAnalyticsApi(): SchoolPdfAnalyticsApi

    fun getPdfReaderSettingsApi(): PdfReaderSettingsApi

    fun getPdfManagersApi(): PdfManagersApi

    val clew: Clew

    fun getSchoolAnalyticsContentTimerFactory(): SchoolAnalyticsContentTimer.Factory

}
