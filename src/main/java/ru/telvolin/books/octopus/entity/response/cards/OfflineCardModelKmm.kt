package ru.telvolin.books.octopus.entity.response.cards

import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Карта контента, доступного офлайн
 */
data class OfflineCardModelKmm(
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val subType: ContentSubTypeKmm?,
    override val fileType: FileTypeKmm,
    override val catalogId: Int,
    override val annotation: String,
    override val authors: List<BasePersonModelKmm>,
    override val stars: Float,
    override val imageUrl: ImageUrlModelKmm,
    override val updateTime: Long,
    override val duration: Int?,
    override val writtenYear: Int?,
    override val parentId: Int?,
    override val numberInParent: Int?,
) : MyOfflineContentKmm
