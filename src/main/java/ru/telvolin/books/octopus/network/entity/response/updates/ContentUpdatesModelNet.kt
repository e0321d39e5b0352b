/*
 * Models one content item in an updates response as a kotlinx.serialization data class. The type,
 * subtype and file-type fields are decoded into enums by custom serializers instead of the default
 * enum handling.
 */
package ru.telvolin.books.octopus.network.entity.response.updates

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer

/**
 * Every property defaults to null, so a JSON object missing any key still decodes, and each absent
 * value stays null.
 */
@Serializable
data class ContentUpdatesModelNet(
    val id: Int? = null,
    @Serializable(with = ContentTypeNetSerializer::class)
    val contentTypeId: ContentTypeNet? = null,
    @Serializable(with = SubTypeNetSerializer::class)
    val subTypeId: ContentSubTypeNet? = null,
    @Serializable(with = FileTypeNetSerializer::class)
    val fileTypeId: FileTypeNet? = null,
    val catalogId: Int? = null,
)
