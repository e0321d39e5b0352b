/*
 * Concrete implementation of PodcastEpisodeUiEntity as a data class, so equals, hashCode and copy
 * are built from every constructor property.
 */
package ru.telvolin.books.podcasts.episode.entity

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

internal data class PodcastEpisodeUiModel(
    override val id: Int,
    override val title: String,
    override val wishState: WishUiState,
    private val contentType: ContentTypeUIEntity,
    override val badge: BadgeStyledUi,
    override val imageUrl: String,
    override val liveImageUrl: String,
    override val isAvailable: Boolean,
    override val parentTitle: String,
    override val rating: Float,
    override val numberInParent: Int,
    override val duration: Int,
    override val items: List<EpisodeCardItem>,
    override val fileInfo: Link,
    override val downloadFileState: DownloadFileUiState
) : PodcastEpisodeUiEntity
