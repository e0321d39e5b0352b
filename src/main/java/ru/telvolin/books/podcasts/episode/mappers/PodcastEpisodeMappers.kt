/*
 * Converts a podcast episode card into the UI model for the episode screen. toUi fills the
 * single-value fields and hands the ordered list of content sections to toListItem. toListItem
 * appends each section through checkItem only when its data is present and passes a visibility
 * check. Sections come in a fixed order: annotation, genres, rating, people and parent-podcast
 * icons, the similar-episodes carousel, then an age/date/language information list. The callbacks
 * passed in are captured in click lambdas and run only when the user taps, receiving an IconType
 * and, for single items, the first entry's id and title or name.
 */
package ru.telvolin.books.podcasts.episode.mappers

import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.core.utils.toDateFormat
import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.cards.EpisodeParentModel
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toFirstBadgeUi
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.commonui.mappers.IconType
import ru.telvolin.books.podcasts.commonui.mappers.choiceClick
import ru.telvolin.books.podcasts.commonui.mappers.toPersonUi
import ru.telvolin.books.podcasts.commonui.mappers.toPublisherUi
import ru.telvolin.books.podcasts.entity.GenreItemUi
import ru.telvolin.books.podcasts.entity.InformationItemUi
import ru.telvolin.books.podcasts.episode.entity.DownloadFileUiState
import ru.telvolin.books.podcasts.episode.entity.EpisodeCardItem
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeUiModel
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.entity.IconItemWithType
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Suspends only because toListItem does. isAvailable uses the same sellable-or-purchased test that
 * toListItem uses to gate the rating section, so an unavailable episode never shows a rating
 * block.
 */
internal suspend fun EpisodePodcastCard.toUi(
    wishState: WishState,
    downloadFileUiState: DownloadFileUiState,
    rateInfo: RateStatusUi?,
    episodesCarouselItems: EpisodesCarouselItemsData,
    onOneItemClick: (IconType, Int, String) -> Unit,
    onManyItemClick: (IconType) -> Unit,
    onGenreClick: (BaseGenreModel) -> Unit
): PodcastEpisodeUiModel {

    // Absent live image and parent fall back to empty strings, while access.isPurchased is
    // compared with true so a null value counts as not purchased.
    return PodcastEpisodeUiModel(
        id = id,
        title = title,
        wishState = wishState.toWishUiState(),
        contentType = contentType.toContentTypeUIEntity(),
        badge = badges.toFirstBadgeUi(),
        imageUrl = imageUrl.middle,
        liveImageUrl = liveImageUrl?.middle ?: "",
        isAvailable = canSell || access.isPurchased == true,
        parentTitle = parent?.title ?: "",
        rating = stars,
        numberInParent = numberInParent,
        duration = audioSeconds,
        items = toListItem(rateInfo, episodesCarouselItems, onOneItemClick, onManyItemClick, onGenreClick),
        fileInfo = fileInfo,
        downloadFileState = downloadFileUiState
    )
}

internal suspend fun EpisodePodcastCard.toListItem(
    rateInfo: RateStatusUi?,
    episodesCarouselItems: EpisodesCarouselItemsData,
    onOneItemClick: (IconType, Int, String) -> Unit,
    onManyItemClick: (IconType) -> Unit,
    onGenreClick: (BaseGenreModel) -> Unit
): List<EpisodeCardItem> {
    val list = mutableListOf<EpisodeCardItem>()
    // The annotation is always passed as the item, so the predicate alone decides whether an empty
    // annotation is skipped.
    list.checkItem(this.annotation, { this.annotation.isNotEmpty() }) { EpisodeCardItem.Annotation(it) }

    list.checkItem(genres, { genres.isNotEmpty() }) {
        EpisodeCardItem.Genres(
            it.map { genre -> genre.toGenreUi(onGenreClick) }
        )
    }
    // A null rateInfo is dropped by checkItem's null check, since the default predicate accepts
    // every non-null value.
    if (canSell || access.isPurchased == true) {
        list.checkItem(rateInfo) { EpisodeCardItem.RateInformation(rateInfo = it) }
    }

    // The predicate ignores its argument and checks all three lists, so the icon section appears
    // when only hosts or publishers exist. The content lambda also ignores the authors it is given
    // and builds the icons from the whole card.
    list.checkItem(authors, { authors.isNotEmpty() || publishers.isNotEmpty() || hosts.isNotEmpty() }) {
        EpisodeCardItem.IconItems(
            list = toIconList(onOneItemClick, onManyItemClick)
        )
    }
    // Each carousel entry gets its wish state and click handlers from episodesCarouselItems.
    list.checkItem(podcastEpisodes, { podcastEpisodes.isNotEmpty() }) {
        EpisodeCardItem.SimilarEpisodePodcast(
            list = it.toUiPodcastEpisode(episodesCarouselItems)
        )
    }

    // episodeInformationList already removes entries with empty text, so an empty result here
    // means the section is omitted.
    val informationList = this.toInformation()
    list.checkItem(informationList, { it.isNotEmpty() }) {
        EpisodeCardItem.InformationList(
            it
        )
    }

    return list
}

/**
 * Icons keep the order authors, hosts, publishers, parent podcast. For each group, choiceClick
 * receives both a single-item callback with the first entry's id and name and a group callback
 * with only the IconType. Publishers report name, while authors and hosts report title.
 */
private fun EpisodePodcastCard.toIconList(
    onOneItemClick: (IconType, Int, String) -> Unit,
    onManyItemClick: (IconType) -> Unit
): List<IconItemWithType> {
    val list = mutableListOf<IconItemWithType>()

    if (this.authors.isNotEmpty()) {
        list.add(
            authors.toPersonUi(
                {
                    this.authors.choiceClick(
                        onOneItemClick = { onOneItemClick(IconType.AUTHOR, this.authors.first().id, this.authors.first().title) },
                        onManyItemClick = { onManyItemClick(IconType.AUTHOR) }
                    )
                },
                IconType.AUTHOR
            )
        )
    }
    if (this.hosts.isNotEmpty()) {
        list.add(
            hosts.toPersonUi(
                {
                    this.hosts.choiceClick(
                        onOneItemClick = { onOneItemClick(IconType.HOST, this.hosts.first().id, this.hosts.first().title) },
                        onManyItemClick = { onManyItemClick(IconType.HOST) }
                    )
                },
                IconType.HOST
            )
        )
    }
    if (publishers.isNotEmpty()) {
        list.add(
            publishers.toPublisherUi(
                {
                    this.publishers.choiceClick(
                        onOneItemClick = {
                            onOneItemClick(IconType.PUBLISHER, this.publishers.first().id, this.publishers.first().name)
                        },
                        onManyItemClick = { onManyItemClick(IconType.PUBLISHER) }
                    )
                },
                IconType.PUBLISHER
            )
        )
    }

    // A null parent adds no podcast icon; a present one always reports through onOneItemClick with
    // IconType.PODCAST and the parent's own id and title.
    this.parent?.let { parent ->
        list.add(
            parent.toPodcastUi {
                onOneItemClick(IconType.PODCAST, parent.id, parent.title)
            }
        )
    }
    return list
}

/**
 * Each item's wish state is looked up by its id in contentWishes, and the wish click passes both
 * the clicked value and the item back to the shared handler.
 */
private fun List<BaseBookItemCollection>.toUiPodcastEpisode(episodesCarouselItems: EpisodesCarouselItemsData): HorizontalCarouselUIEntity {
    val list = map { item ->
        item.toHorizontalCarouselUIEntity(
            wishState = episodesCarouselItems.contentWishes.containsWish(
                item.id
            ),
            onItemClick = { episodesCarouselItems.onItemClick(item) },
            onWishClick = { episodesCarouselItems.onWishItemClick(it, item) }
        )
    }
    return HorizontalCarouselUIEntity.Data(
        horizontalListUI = list,
        title = UiText.ResourceText(R.string.podcasts_episode_similar),
        onAllClick = { episodesCarouselItems.onAllItemClick() }
    )
}

/**
 * Builds the podcast icon with 0 as the first IconItem argument, the PUBLISHER block type, the
 * small image and a fixed podcast subtitle resource.
 */
fun EpisodeParentModel.toPodcastUi(onClick: () -> Unit): IconItemWithType {
    return IconItemWithType(
        iconBlockType = IconBlockType.PUBLISHER,
        iconItem = IconItem(
            0,
            title,
            UiText.ResourceText(ru.telvolin.books.ui.R.string.ui_podcast_title),
            imageUrl.small,
            onClick
        )
    )
}

// Adds the item built by [content] only when [item] is present and [isShowContent] allows it.
private suspend fun <T> MutableList<EpisodeCardItem>.checkItem(
    item: T?,
    isShowContent: (T) -> Boolean = { true },
    content: suspend (T) -> EpisodeCardItem
) {
    // content runs only after both checks pass, so a section that will not be shown is never
    // built.
    if (item != null && isShowContent(item)) {
        add(content(item))
    }
}

/**
 * The click lambda passes this genre model itself back, letting the caller know which genre was
 * tapped.
 */
private fun BaseGenreModel.toGenreUi(onClick: (BaseGenreModel) -> Unit): GenreItemUi {
    return GenreItemUi(
        id = id,
        name = name,
        onClick = { onClick(this) }
    )
}

fun EpisodePodcastCard.toInformation(): List<InformationItemUi> {
    return episodeInformationList(age, publishedTimestamp, languageModel)
}

/**
 * Each non-null input adds one labelled row in the order age, date, language, so age 16 becomes
 * the row text "16+".
 */
fun episodeInformationList(age: Int?, date: Long?, language: BaseLanguageModel?): List<InformationItemUi> {
    val list = mutableListOf<InformationItemUi>()
    age?.let {
        list.add(
            InformationItemUi(
                title = UiText.ResourceText(R.string.episode_podcast_age),
                description = UiText.DynamicText("$age+")
            )
        )
    }

    date?.let { timeStamp ->
        if (timeStamp > 0f) {
            list.add(
                InformationItemUi(
                    title = UiText.ResourceText(R.string.episode_podcast_date),
                    description = UiText.DynamicText(timeStamp.toDateFormat())
                )
            )
        }
    }

    language?.name?.let { name ->
        list.add(
            InformationItemUi(
                title = UiText.ResourceText(R.string.podcast_language),
                description = UiText.DynamicText(name)
            )
        )
    }
    // Drops any row whose resolved description text is empty, such as a language whose name is an
    // empty string.
    return list.filter { it.description.string.isNotEmpty() }
}
