/*
 * Read-only properties the episode card UI reads: identity and display metadata, wish and badge
 * state, the ordered card blocks in items, the file Link, and the current download state.
 */
package ru.telvolin.books.podcasts.episode.entity

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.WishUiState

internal sealed interface PodcastEpisodeUiEntity {

    val id: Int
    val title: String
    val wishState: WishUiState
    val badge: BadgeStyledUi

    val imageUrl: String
    val liveImageUrl: String

    val isAvailable: Boolean

    val parentTitle: String

    val rating: Float

    val numberInParent: Int

    val duration: Int

    val items: List<EpisodeCardItem>

    val fileInfo: Link

    val downloadFileState: DownloadFileUiState
}
