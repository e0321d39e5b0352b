/*
 * Combines the content, podcast and download actions for a podcast bottom sheet. It exposes flows
 * of wish and listen states keyed by integer id. It also exposes flows of remove-content events,
 * download authorization events, and the download state of one content link.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface PodcastActionSheetApi : ContentActionSheetApi, PodcastActionApi, DownloadActionApi {
    fun observeWishState(): Flow<MutableMap<Int, WishState>>
    fun observeRemoveContentEvent(): Flow<MediaContentWithAuthors>
    fun observeListenState(): Flow<MutableMap<Int, ReadStatusState>>
    fun observeDownloadAuthorizationEvent(): Flow<Unit>
    fun observeDownloadState(content: MediaContentWithAuthors, link: Link): Flow<PodcastDownloadState>
}
