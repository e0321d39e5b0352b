package ru.telvolin.books.podcasts.parent.mappers

import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Вспомогательный класс для формирования контентной шторки к подкасту
 */
internal data class FullCurtainPodcast(
    val podcast: PodcastsModel,
    val rateInfo: RateStatusUi?,
    val readWithContent: HorizontalCarouselUIEntity?
)
