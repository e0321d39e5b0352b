/*
 * Models the items of a search response as a closed set of kotlinx.serialization data classes, one
 * per kind of result. Each JSON object's "$type" value picks the class whose SerialName matches
 * it. Every field is nullable with a null default, so a key missing from the JSON decodes to null
 * instead of failing. Fields sent as numeric ids ("contentTypeId", "contentSubTypeId",
 * "fileTypeId") are turned into enums by their own serializers.
 */
package ru.telvolin.books.octopus.network.entity.response.search.newSearch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer

/**
 * The discriminator key is "$type"; the backslash only stops Kotlin from reading it as a string
 * template. For example, {"$type": "SearchGenreResponseDataItemV6_0", "id": 3} decodes to
 * SearchGenreResponseDataItem(id = 3) with the other fields null.
 */
@Serializable
@JsonClassDiscriminator("\$type")
sealed interface SearchResultItemsModelNet {

    /**
     * Genre and sequence items have the same three fields, so only the "$type" value tells them
     * apart.
     */
    @Serializable
    @SerialName("SearchGenreResponseDataItemV6_0")
    data class SearchGenreResponseDataItem(
        val id: Int? = null,
        val name: String? = null,
        val booksCount: Int? = null,
    ) : SearchResultItemsModelNet

    @Serializable
    @SerialName("SearchSequenceResponseDataItemV6_0")
    data class SearchSequenceResponseDataItem(
        val id: Int? = null,
        val name: String? = null,
        val booksCount: Int? = null,
    ) : SearchResultItemsModelNet

    @Serializable
    @SerialName("SearchPublisherResponseDataItemV6_0")
    data class SearchPublisherResponseDataItem(
        val id: Int? = null,
        val name: String? = null,
        val booksCount: Int? = null,
        val imageUrl: ImageUrlModelNet? = null,
    ) : SearchResultItemsModelNet

    @Serializable
    @SerialName("SearchPersonResponseDataItemV6_0")
    data class SearchPersonResponseDataItem(
        val id: Int? = null,
        val roleName: String? = null,
        val name: String? = null,
        val booksCount: Int? = null,
        val imageUrl: ImageUrlModelNet? = null,
    ) : SearchResultItemsModelNet

    /**
     * contentType is read from the JSON key "contentTypeId" through ContentTypeNetSerializer
     * rather than by enum name, so renaming the property does not change the wire format.
     */
    @Serializable
    @SerialName("SearchCollectionResponseDataItemV6_0")
    data class SearchCollectionResponseDataItem(
        val id: Int? = null,
        val name: String? = null,
        val shortDescription: String? = null,
        @Serializable(with = ContentTypeNetSerializer::class)
        @SerialName("contentTypeId")
        val contentType: ContentTypeNet? = null,
        val booksCount: Int? = null,
        val imageUrl: ImageUrlModelNet? = null,
    ) : SearchResultItemsModelNet

    @Serializable
    @SerialName("SearchArticleResponseDataItemV6_0")
    data class SearchArticleResponseDataItem(
        val id: Int? = null,
        val name: String? = null,
        val shortDescription: String? = null,
        val articleTypeName: String? = null,
        val coverUrl: String? = null,
    ) : SearchResultItemsModelNet

    /**
     * Unlike the other items, a book carries "title" rather than "name". Its type, subtype and
     * file type each come from an id key through a dedicated serializer.
     */
    @Serializable
    @SerialName("SearchBookResponseDataItemV6_0")
    data class SearchBookResponseDataItem(
        val id: Int? = null,
        val title: String? = null,
        @Serializable(with = ContentTypeNetSerializer::class)
        @SerialName("contentTypeId")
        val contentType: ContentTypeNet? = null,
        @Serializable(with = SubTypeNetSerializer::class)
        @SerialName("contentSubTypeId")
        val subType: ContentSubTypeNet? = null,
        val catalogId: Int? = null,
        val stars: Float? = null,
        val parentId: Int? = null,
        val numberInParent: Int? = null,
        val imageUrl: ImageUrlModelNet? = null,
        @Serializable(with = FileTypeNetSerializer::class)
        @SerialName("fileTypeId")
        val fileType: FileTypeNet? = null,
        val authorNames: String? = null,
    ) : SearchResultItemsModelNet
}
