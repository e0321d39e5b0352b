/*
 * Builds the ordered card list for a podcast's full view from a FullCurtainPodcast: annotation,
 * genres, rate information, the authors/hosts/publishers icon row, similar podcasts and an
 * information list. Every card goes through checkItem, which skips null values and values that
 * fail a visibility check. The card order is fixed, but any card can be missing. The click lambdas
 * passed in are wrapped into per-item callbacks that add the icon type and, for a single entry,
 * its id and title.
 */
package ru.telvolin.books.podcasts.parent.mappers

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.commonui.mappers.IconType
import ru.telvolin.books.podcasts.commonui.mappers.choiceClick
import ru.telvolin.books.podcasts.commonui.mappers.toPersonUi
import ru.telvolin.books.podcasts.commonui.mappers.toPublisherUi
import ru.telvolin.books.podcasts.entity.GenreItemUi
import ru.telvolin.books.podcasts.entity.InformationItemUi
import ru.telvolin.books.podcasts.parent.ui.entity.CardItem
import ru.telvolin.books.ui.compose.utils.UiText

internal suspend fun FullCurtainPodcast.toItemList(
    onOneItemClick: (IconType, Int, String) -> Unit,
    onManyItemClick: (IconType) -> Unit,
    onGenreClick: (BaseGenreModel) -> Unit
) = buildList<CardItem> {
    this@toItemList.podcast.annotation.also { item ->
        checkItem(item) {
            CardItem.Annotation(it)
        }
    }

    this@toItemList.podcast.genres.also { item ->
        checkItem(
            item
        ) {
            CardItem.Genres(it.toUI(onGenreClick))
        }
    }

    // isPurchased is nullable, and `== true` treats null as not purchased. Rate information is
    // shown only for a sellable or a confirmed purchased podcast.
    if (this@toItemList.podcast.canSell || this@toItemList.podcast.access.isPurchased == true) {
        this@toItemList.rateInfo.also { item ->
            checkItem(item) {
                CardItem.RateInformation(it)
            }
        }
    }

    // The predicate ignores the authors value passed to it and checks all three lists. The icon
    // row therefore appears when any of authors, publishers or hosts is non-empty, even if authors
    // is empty.
    checkItem(
        this@toItemList.podcast.authors, {
            this@toItemList.podcast.authors.isNotEmpty()
                    || this@toItemList.podcast.publishers.isNotEmpty()
                    || this@toItemList.podcast.hosts.isNotEmpty()
        }
    ) {
        CardItem.IconItems(
            this@toItemList.podcast.toIconList(
                onOneItemClick,
                onManyItemClick
            )
        )
    }

    // The similar podcasts card is skipped when readWithContent is null or its horizontal list is
    // empty.
    checkItem(
        this@toItemList.readWithContent,
        {
            it.horizontalListUI.isNotEmpty()
        }) {
        CardItem.SimilarPodcasts(it)
    }

    // toInformation already removes entries with empty descriptions. This check only hides the
    // card when both the original title and the language name are empty.
    checkItem(
        this@toItemList.podcast.toInformation(),
        {
            it.isNotEmpty()
        }) {
        CardItem.InformationList(it)
    }

}

/**
 * Adds the card built by [content] when [item] is present and passes [isShowContent].
 */
internal suspend fun <T> MutableList<CardItem>.checkItem(
    item: T?,
    isShowContent: (T) -> Boolean = { true },
    content: suspend (T) -> CardItem
) {
    // content is invoked only after this check, so its suspend work is never done for a skipped
    // card.
    if (item != null && isShowContent(item)) {
        add(content(item))
    }
}



/**
 * Each genre's closure captures its own model, so a click reports the whole BaseGenreModel and not
 * just its id.
 */
private fun List<BaseGenreModel>.toUI(
    onGenreClick: (BaseGenreModel) -> Unit
) = map { genre ->
    GenreItemUi(
        id = genre.id,
        name = genre.name,
        onClick = { onGenreClick(genre) }
    )
}

/**
 * The order is original name, then language. A null language becomes an empty name through
 * orEmpty. Entries whose description string is empty are dropped, so a blank original title with a
 * null language yields an empty list.
 */
fun informationList(
    originalTitle: String,
    language: BaseLanguageModel?
) = listOf(
    InformationItemUi(
        title = UiText.ResourceText(R.string.podcast_original_name),
        description = UiText.DynamicText(originalTitle),
    ),
    InformationItemUi(
        title = UiText.ResourceText(R.string.podcast_language),
        description = UiText.DynamicText(language?.name.orEmpty()),
    ),
).filter { infoItem -> infoItem.description.string.isNotEmpty() }

fun PodcastsModel.toInformation() = informationList(
    originalTitle = originalTitle,
    language = language
)

/**
 * Adds at most one entry per non-empty group, in the order authors, hosts, publishers. choiceClick
 * picks between the single and multiple paths. The single path reports the first element's id with
 * its title, or its name for publishers.
 */
private fun PodcastsModel.toIconList(
    onOneItemClick: (IconType, Int, String) -> Unit,
    onManyItemClick: (IconType) -> Unit
) = buildList {
    if (this@toIconList.authors.isNotEmpty()) {
        add(
            this@toIconList.authors.toPersonUi(
                onClick = {
                    this@toIconList.authors.choiceClick(
                        onOneItemClick = {
                            onOneItemClick(
                                IconType.AUTHOR,
                                this@toIconList.authors.first().id,
                                this@toIconList.authors.first().title
                            )
                        },
                        onManyItemClick = { onManyItemClick(IconType.AUTHOR) }
                    )
                },
                iconType = IconType.AUTHOR
            )
        )
    }
    if (this@toIconList.hosts.isNotEmpty()) {
        add(
            this@toIconList.hosts.toPersonUi(
                onClick = {
                    this@toIconList.hosts.choiceClick(
                        onOneItemClick = {
                            onOneItemClick(
                                IconType.HOST,
                                this@toIconList.hosts.first().id,
                                this@toIconList.hosts.first().title
                            )
                        },
                        onManyItemClick = { onManyItemClick(IconType.HOST) }
                    )
                },
                iconType = IconType.HOST
            )
        )
    }

    if (this@toIconList.publishers.isNotEmpty()) {
        add(
            this@toIconList.publishers.toPublisherUi(
                onClick = {
                    this@toIconList.publishers.choiceClick(
                        onOneItemClick = {
                            onOneItemClick(
                                IconType.PUBLISHER,
                                this@toIconList.publishers.first().id,
                                this@toIconList.publishers.first().name
                            )
                        },
                        onManyItemClick = { onManyItemClick(IconType.PUBLISHER) }
                    )
                },
                iconType = IconType.PUBLISHER
            )
        )
    }
}
