/*
 * Declares the parallel-reading analytics callbacks: the entry tap, the scan outcomes, the photo
 * and gallery start buttons, and the full-access and login buttons. Each takes the MediaContent
 * the event is about.
 */
package ru.telvolin.books.metrics.events.common.category.parallelReading

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelReadingErrorType
import ru.telvolin.books.metrics.events.AnalyticEvents

interface ParallelReadingAnalyticsEvents : AnalyticEvents {

    fun parallelReadingClick(content: MediaContent, isFull: Boolean)

    fun scanerSuccess(content: MediaContent)

    fun scanerError(content: MediaContent, errorType: ParallelReadingErrorType)

    fun takePhotoClick(content: MediaContent)

    fun openGalleryClick(content: MediaContent)

    fun onFullClick(content: MediaContent)

    fun onLoginClick(content: MediaContent)
}
