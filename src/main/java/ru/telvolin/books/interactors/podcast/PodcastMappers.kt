/*
 * Converts podcast response models from the shared network layer into the app's own models: a
 * whole podcast, a detailed episode card and a list-row episode. Each function is a pure
 * field-by-field copy with no shared state and no required call order. Nested values such as
 * authors, badges, genres, images and file types go through the imported toAppData extensions.
 * Missing fields get the same defaults throughout: a null canSell becomes true, and where access
 * is nullable it falls back to an empty ContentAccessModel().
 */
package ru.telvolin.books.interactors.podcast

import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.mapper.links.toAppData
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.PodcastModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

/**
 * Мапперы для перевода моделей подкаста в общие данные приложения
 */

fun PodcastModelKmm.toAppData(): PodcastsModel = PodcastsModel(
    id = id,
    annotation = annotation,
    age = age,
    originalTitle = originalTitle,
    language = language?.toAppData(),
    publishers = publishers.map { it.toAppData() },
    hosts = hosts.map { it.toAppData() },
    genres = genres.map { it.toAppData() },
    episodesCount = episodesCount,
    title = title,
    contentType = contentType.toAppData(),
    stars = stars,
    imageUrl = imageUrl.toAppData(),
    authors = authors.map { it.toAppData() },
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    access = access?.toAppData() ?: ContentAccessModel(),
    parentId = parentId,
    isAdult = isAdult,
    liveImageUrl = liveImageUrl?.toAppData(),
    numberInParent = numberInParent,
    catalogId = catalogId,
    fileType = fileType.toAppData(),
    canSell = canSell ?: true
)

/**
 * Builds the detailed episode card. Some fields are renamed: language becomes languageModel and
 * publishedDateTimeUtc becomes publishedDateTime. The episode list is null-safe at both levels, so
 * a null podcastEpisodes or a null items list both give an empty list rather than null. A null
 * parent stays null, and a null access becomes a default ContentAccessModel().
 */
fun PodcastEpisodeModelKmm.toAppData(): EpisodePodcastCard = EpisodePodcastCard(
    id = id,
    title = title,
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    stars = stars,
    access = access?.toAppData() ?: ContentAccessModel(),
    parentId = parentId,
    numberInParent = numberInParent,
    catalogId = catalogId,
    contentType = contentType.toAppData(),
    fileType = fileType.toAppData(),
    authors = authors.map { it.toAppData() },
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl?.toAppData(),
    isAdult = isAdult,
    annotation = annotation,
    age = age,
    originalTitle = originalTitle,
    languageModel = language?.toAppData(),
    publishers = publishers.map { it.toAppData() },
    hosts = hosts.map { it.toAppData() },
    genres = genres.map { it.toAppData() },
    audioSeconds = audioSeconds,
    publishedTimestamp = publishedTimestamp,
    fileInfo = fileInfo.toAppData(),
    publishedDateTime = publishedDateTimeUtc,
    podcastEpisodes = podcastEpisodes?.items?.map { it.toAppData() }.orEmpty(),
    parent = parent?.toAppData(),
    canSell = canSell ?: true
)

/**
 * Builds a list-row episode. isFull is used only when audioPosition is present, and is passed to
 * its mapper together with this episode's id; a null audioPosition stays null. Here access and
 * liveImageUrl are mapped directly, with no null fallback.
 */
fun ListPodcastEpisodeModelKmm.toAppData(
    isFull: Boolean
): PodcastEpisode = PodcastEpisode(
    id = id,
    title = title,
    contentType = contentType.toAppData(),
    fileType = fileType.toAppData(),
    catalogId = catalogId,
    badges = badges.map { it.toAppData() },
    relations = relations.map { it.toAppData() },
    stars = stars,
    access = access.toAppData(),
    parentId = parentId,
    numberInParent = numberInParent,
    fileInfo = fileInfo.toAppData(),
    imageUrl = imageUrl.toAppData(),
    liveImageUrl = liveImageUrl.toAppData(),
    annotation = annotation,
    publishedTimestamp = publishedTimestamp,
    publishedDateTimeUtc = publishedDateTimeUtc,
    audioPosition = audioPosition?.toAppData(this.id, isFull),
    parent = parent?.toAppData(),
    authors = authors.map { it.toAppData() },
    canSell = canSell ?: true
)
