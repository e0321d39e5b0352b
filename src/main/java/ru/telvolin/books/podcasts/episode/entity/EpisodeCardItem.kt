/*
 * Lists the block types an episode card can show as a closed set, each variant wrapping the UI
 * data for one block: rating status, genres, information rows, typed icons, annotation text, or a
 * carousel of similar episodes. Because the class is sealed, a `when` over these variants can be
 * exhaustive without an else branch.
 */
package ru.telvolin.books.podcasts.episode.entity

import ru.telvolin.books.podcasts.entity.GenreItemUi
import ru.telvolin.books.podcasts.entity.InformationItemUi
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.IconItemWithType
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi

internal sealed class EpisodeCardItem {

    data class RateInformation(
        val rateInfo: RateStatusUi
    ) : EpisodeCardItem()

    data class Genres(
        val genres: List<GenreItemUi>
    ) : EpisodeCardItem()

    data class InformationList(
        val list: List<InformationItemUi>
    ) : EpisodeCardItem()

    data class IconItems(
        val list: List<IconItemWithType>
    ) : EpisodeCardItem()

    data class Annotation(
        val text: String
    ) : EpisodeCardItem()

    /**
     * Unlike the other variants, the field named list holds one HorizontalCarouselUIEntity rather
     * than a List.
     */
    data class SimilarEpisodePodcast(
        val list: HorizontalCarouselUIEntity
    ) : EpisodeCardItem()
}
