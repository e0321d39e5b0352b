/*
 * Analytics hook for the parallel reading dialog, reporting gallery and camera picks.
 */
package ru.telvolin.books.parallel.reading

interface AnalyticsParallelReadingDialogApi {
    fun onGalleryClick()
    fun onCameraClick()
}
