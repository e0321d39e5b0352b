/*
 * Declares the analytics events of parallel reading: full-access and login clicks, scanner success
 * and error, their dialogs, and which onboarding page was opened.
 */
package ru.telvolin.books.parallel.reading.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType

interface AnalyticsParallelReadingApi {

    fun onFullClick(content: MediaContent)

    fun onLoginClick(content: MediaContent)

    fun openScannerSuccessDialog()

    fun openScannerErrorDialog(errorType: ParallelReadingErrorType)

    fun scanerError(content: MediaContent, errorType: ParallelReadingErrorType)

    fun scanerSuccess(content: MediaContent)

    fun openOnboardingScreen(page: Int)

}
