/*
 * Mirrors the same eight MediaContentWithAuthors properties in a data class whose fields are all
 * reassignable var properties.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * hashCode derives from these mutable fields, so changing an instance while it is a hash set
 * element or map key misplaces it.
 */
data class MapContent(
    override var id: Int,
    override var title: String,
    override var catalogId: Int,
    override var contentType: ContentType,
    override var fileType: FileType,
    override var authors: List<BasePersonModel>,
    override var imageUrl: ImageUrlModel,
    override var liveImageUrl: ImageUrlModel?
) : MediaContentWithAuthors
