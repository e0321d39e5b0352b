/*
 * Turns one network search hit into a wrapper whose single filled field matches the hit's kind.
 * Each kind-specific mapper below returns null when a required key is missing. Otherwise it fills
 * absent text with empty strings, absent counts with 0 and an absent image with a default
 * ImageUrlModelKmm.
 */
package ru.telvolin.books.octopus.mappers.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.ArticleSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.BookSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.CollectionSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.GenreSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.PersonSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.PublisherSearchResultModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchResultItemsModelKmm
import ru.telvolin.books.octopus.entity.response.search.newSearch.SequenceSearchResultModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.newSearch.SearchResultItemsModelNet

/**
 * The when is an expression with no else branch, so every subtype must be covered or the build
 * fails. Each branch passes one named argument and leaves the other fields at their constructor
 * defaults.
 */
fun SearchResultItemsModelNet.toKmm(): SearchResultItemsModelKmm {
    return when (this) {

        // Если поиск книг, сборников и последовательностей
        is SearchResultItemsModelNet.SearchBookResponseDataItem -> {
            // The smart cast makes this.toKmm() pick the more specific subtype mapper below. A
            // null result is stored as is, so the wrapper can end up carrying no payload.
            SearchResultItemsModelKmm(book = this.toKmm())
        }

        is SearchResultItemsModelNet.SearchCollectionResponseDataItem -> {
            SearchResultItemsModelKmm(collection = this.toKmm())
        }
        is SearchResultItemsModelNet.SearchSequenceResponseDataItem -> {
            SearchResultItemsModelKmm(sequence = this.toKmm())
        }

        // Если поиск по жанрам
        is SearchResultItemsModelNet.SearchGenreResponseDataItem -> {
            SearchResultItemsModelKmm(genre = this.toKmm())
        }

        // Если поиск по персонам
        is SearchResultItemsModelNet.SearchPersonResponseDataItem -> {
            SearchResultItemsModelKmm(person = this.toKmm())
        }

        // Если поиск по издательствам
        is SearchResultItemsModelNet.SearchPublisherResponseDataItem -> {
            SearchResultItemsModelKmm(publisher = this.toKmm())
        }

        // Если поиск по статьям
        is SearchResultItemsModelNet.SearchArticleResponseDataItem -> {
            SearchResultItemsModelKmm(article = this.toKmm())
        }
    }
}

/**
 * A book needs id, catalogId and a converted contentType and fileType. If any of these is absent,
 * or its conversion gives null, the result is null. For example, an item with id 7 and a title but
 * no fileType maps to null.
 */
fun SearchResultItemsModelNet.SearchBookResponseDataItem.toKmm(): BookSearchResultModelKmm? {
    val id = this.id ?: return null
    val contentType = this.contentType?.toKmm() ?: return null
    val catalogId = this.catalogId ?: return null
    val fileType = this.fileType?.toKmm() ?: return null

    // Here subType is the only optional enum. parentId and numberInParent pass through unchanged,
    // null included, stars defaults to 0.0f, and a missing imageUrl becomes a default
    // ImageUrlModelKmm.
    return BookSearchResultModelKmm(
        id = id,
        title = this.title ?: "",
        contentType = contentType,
        contentSubTypeKmm = this.subType?.toKmm(),
        catalogId = catalogId,
        stars = this.stars ?: 0.0f,
        parentId = this.parentId,
        numberInParent = this.numberInParent,
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        fileType = fileType,
        authorNames = this.authorNames ?: "",
    )
}

/**
 * Requires id and a converted contentType. The network booksCount is stored in booksTotalCount.
 */
fun SearchResultItemsModelNet.SearchCollectionResponseDataItem.toKmm(): CollectionSearchResultModelKmm? {
    val id = this.id ?: return null
    val contentType = this.contentType?.toKmm() ?: return null

    return CollectionSearchResultModelKmm(
        id = id,
        name = this.name ?: "",
        shortDescription = this.shortDescription ?: "",
        contentType = contentType,
        booksTotalCount = this.booksCount ?: 0,
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
    )
}

/**
 * Only id is required, and booksCount becomes totalCount with a default of 0. The genre mapper
 * below does the same.
 */
fun SearchResultItemsModelNet.SearchSequenceResponseDataItem.toKmm(): SequenceSearchResultModelKmm? {
    val id = this.id ?: return null

    return SequenceSearchResultModelKmm(
        id = id,
        name = this.name ?: "",
        totalCount = this.booksCount ?: 0,
    )
}

fun SearchResultItemsModelNet.SearchGenreResponseDataItem.toKmm(): GenreSearchResultModelKmm? {
    val id = this.id ?: return null

    return GenreSearchResultModelKmm(
        id = id,
        name = this.name ?: "",
        totalCount = this.booksCount ?: 0,
    )
}

/**
 * A person with no role is kept with an empty roleName rather than dropped.
 */
fun SearchResultItemsModelNet.SearchPersonResponseDataItem.toKmm(): PersonSearchResultModelKmm? {
    val id = this.id ?: return null

    return PersonSearchResultModelKmm(
        id = id,
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        name = this.name ?: "",
        roleName = this.roleName ?: "",
        totalCount = this.booksCount ?: 0,
    )
}

fun SearchResultItemsModelNet.SearchPublisherResponseDataItem.toKmm(): PublisherSearchResultModelKmm? {
    val id = this.id ?: return null

    return PublisherSearchResultModelKmm(
        id = id,
        name = this.name ?: "",
        totalCount = this.booksCount ?: 0,
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
    )
}

/**
 * The cover is a raw string taken as is, with an empty-string default and no ImageUrlModelKmm
 * conversion. Articles carry no count.
 */
fun SearchResultItemsModelNet.SearchArticleResponseDataItem.toKmm(): ArticleSearchResultModelKmm? {
    val id = this.id ?: return null

    return ArticleSearchResultModelKmm(
        id = id,
        name = this.name ?: "",
        shortDescription = this.shortDescription ?: "",
        articleTypeName = this.articleTypeName ?: "",
        coverUrl = this.coverUrl ?: "",
    )
}
