/*
 * Immutable podcast model with no logic of its own. It carries podcast-specific fields next to the
 * properties it overrides from the ContentKmm interface, so it can be passed wherever a ContentKmm
 * is expected. An instance is built in a single constructor call, and optional fields fall back to
 * empty lists, empty strings, null or zero.
 */
package ru.telvolin.books.octopus.entity.response.cards.podcast

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseGenreModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BaseLanguageModelKmm
import ru.telvolin.books.octopus.entity.response.cards.common.BasePublisherModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Not a data class, so two instances with equal fields still compare unequal, and there is no
 * generated copy or toString. Every parameter without a default must be supplied, including
 * canSell, which accepts null but has no default.
 */
class PodcastModelKmm(
    val annotation: String,
    val age: Int? = null,
    val originalTitle: String = "",
    val language: BaseLanguageModelKmm? = null,
    val publishers: List<BasePublisherModelKmm> = emptyList(),
    val hosts: List<BasePersonModelKmm> = emptyList(),
    val genres: List<BaseGenreModelKmm> = emptyList(),
    val episodesCount: Int = 0,
    val isAdult: Boolean,
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val fileType: FileTypeKmm,
    override val catalogId: Int,
    override val stars: Float,
    val imageUrl: ImageUrlModelKmm,
    override val authors: List<BasePersonModelKmm> = emptyList(),
    override val badges: List<BaseBadgeModelKmm> = emptyList(),
    override val relations: List<BaseRelationModelKmm> = emptyList(),
    val liveImageUrl: ImageUrlModelKmm? = null,
    override val subType: ContentSubTypeKmm? = null,
    val parentId: Int,
    val numberInParent: Int,
    override val canSell: Boolean?,
    override val access: ContentAccessModelKmm
) : ContentKmm
