/*
 * Defines the kinds of sections a podcast card can hold, each wrapping its own UI data.
 * PodcastsCardUiEntity.items carries them as a list.
 */
package ru.telvolin.books.podcasts.parent.ui.entity

import ru.telvolin.books.podcasts.entity.GenreItemUi
import ru.telvolin.books.podcasts.entity.InformationItemUi
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.IconItemWithType
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

/**
 * Because the class is sealed, a when over these six cases can cover them all without an else
 * branch.
 */
internal sealed class CardItem {
    data class RateInformation(val rateInfo: RateStatusUi) : CardItem()
    data class Annotation(val text: String) : CardItem()
    data class InformationList(val list: List<InformationItemUi>) : CardItem()
    data class IconItems(val list: List<IconItemWithType>) : CardItem()
    data class Genres(val genres: List<GenreItemUi>) : CardItem()
    data class SimilarPodcasts(val list: HorizontalCarouselUIEntity) : CardItem()
}
