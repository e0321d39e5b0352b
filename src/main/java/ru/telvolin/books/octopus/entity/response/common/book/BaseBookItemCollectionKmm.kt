/*
 * Carries one collection entry as ContentKmm, overriding that interface's members and adding an
 * image plus an optional link to a parent item.
 */
package ru.telvolin.books.octopus.entity.response.common.book

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * stars defaults to 0f when not supplied; parentId and numberInParent are both nullable, so an
 * entry may have no parent position; canSell is nullable too, which leaves an unknown state
 * besides true and false.
 */
class BaseBookItemCollectionKmm(
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val subType: ContentSubTypeKmm?,
    override val catalogId: Int,
    override val fileType: FileTypeKmm,
    override val stars: Float = 0f,
    override val authors: List<BasePersonModelKmm>,
    override val badges: List<BaseBadgeModelKmm>,
    override val relations: List<BaseRelationModelKmm>,
    val imageUrl: ImageUrlModelKmm,
    override val access: ContentAccessModelKmm,
    val parentId: Int?,
    val numberInParent: Int?,
    override val canSell: Boolean?,
) : ContentKmm
