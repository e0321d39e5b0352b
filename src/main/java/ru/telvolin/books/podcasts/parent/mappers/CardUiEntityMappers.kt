package ru.telvolin.books.podcasts.parent.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toFirstBadgeUi
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.podcasts.commonui.mappers.IconType
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Преобразует модель подкаста в [PodcastsCardUiEntity]
 *
 * @param wishState состояние добавления подкаста в избранное
 * @param rateStatusUi оценка подкаста текущим пользователем, null - если еще не оценивал
 * @param readWithContent подборка контента, который читают вместе с этим подкастом
 */
internal suspend fun PodcastsModel.toUiCard(
    wishState: WishState,
    rateStatusUi: RateStatusUi?,
    readWithContent: HorizontalCarouselUIEntity?,
    onManyItemClick: (IconType) -> Unit,
    onOneItemClick: (IconType, textId: Int, contentId: String) -> Unit,
    onGenreClick: (BaseGenreModel) -> Unit,
) = PodcastsCardUiEntity(
    id = id,
    ageLimit = age ?: 0,
    title = title,
    wishState = wishState.toWishUiState(),
    contentType = contentType.toContentTypeUIEntity(),
    badges = badges.toFirstBadgeUi(),
    imageUrl = imageUrl.middle,
    liveImageUrl = liveImageUrl?.middle.orEmpty(),
    rating = stars,
    episodeCount = episodesCount,
    isAvailable = canSell || (access.isPurchased == true),
    authors = authors,
    items = FullCurtainPodcast(this, rateStatusUi, readWithContent).toItemList(
        onOneItemClick = onOneItemClick,
        onManyItemClick = onManyItemClick,
        onGenreClick = onGenreClick
    )
)
