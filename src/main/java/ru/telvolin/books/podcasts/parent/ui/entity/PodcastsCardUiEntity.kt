/*
 * Holds everything one podcast card shows, from title and images to rating, authors and its
 * section list. It reaches the UI wrapped in PodcastsCardUiState.Data.
 */
package ru.telvolin.books.podcasts.parent.ui.entity

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.ui.compose.entity.BadgeStyledUi
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.WishUiState

/**
 * Being a data class, two entities with equal fields compare equal.
 */
internal data class PodcastsCardUiEntity(
    val id: Int,
    val ageLimit: Int,
    val title: String,
    val wishState: WishUiState,
    val contentType: ContentTypeUIEntity,
    val badges: BadgeStyledUi,
    val imageUrl: String,
    val liveImageUrl: String,
    val rating: Float,
    val episodeCount: Int,
    val isAvailable: Boolean,
    val authors: List<BasePersonModel>,
    val items: List<CardItem>,
)
