/*
 * The download state of a podcast link: none, added, or in progress with a fraction from 0 to 1.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import androidx.annotation.FloatRange

sealed class PodcastDownloadState {
    data object None : PodcastDownloadState()
    data object Added : PodcastDownloadState()
    data class InProgress(@FloatRange(from = 0.0, to = 1.0) val progress: Float) : PodcastDownloadState()
}
