/*
 * Either no state, or the wish, listened and download states a podcast sheet builds its actions
 * from.
 */
package ru.telvolin.books.bottomsheets.podcast

import ru.telvolin.books.core.utils.bottomsheetapi.PodcastDownloadState

sealed class MainContentSuspendData {
    object Empty : MainContentSuspendData()

    data class Data(val isWish: Boolean, val isListened: Boolean, val downloadState: PodcastDownloadState) : MainContentSuspendData()
}
